/*
 * Carries a content string and an optional Event; the fields are public and also reachable through
 * accessors, and openPageEvent stays null unless the two-argument constructor or setOpenPageEvent
 * sets it.
 */
package com.sd.showsda.entity;

import me.Event;

public class ShowEnterAppEvent {
    public String content;
    public Event openPageEvent;


    public ShowEnterAppEvent() {
    }

    public ShowEnterAppEvent( String content) {
        this.content = content;
    }


    public ShowEnterAppEvent(String content, Event openPageEvent) {
        this.content = content;
        this.openPageEvent = openPageEvent;
    }

    public String getContent() {
        return content;
    }

    public Event getOpenPageEvent() {
        return openPageEvent;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOpenPageEvent(Event openPageEvent) {
        this.openPageEvent = openPageEvent;
    }
}
