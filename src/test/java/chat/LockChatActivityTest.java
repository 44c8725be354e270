/*
 * Drives LockChatActivity under Robolectric against local sockets. The chat URL is written to
 * preferences before the activity starts, questions go in through the MessageInput's send button,
 * and the assertions read the visible rows newest first. The tests cover the greeting, two
 * streamed replies sharing one conversation id, and a server that never answers, where the
 * thinking row animates, a second question is refused and the row turns into the failure text.
 */
package chat;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sd.showsda.R;
import com.sd.showsda.lockview.chat.LockChatActivity;
import com.sd.showsda.network.MyApplication;
import com.stfalcon.chatkit.messages.MessageInput;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import chatserver.ChatStreamServer;
import prefs.PrefKeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockChatActivityTest {
    private static final String HELLO = "您好！我是达达助手，很高兴能与您交流。";
    private static final String ASK = "可以问我任何问题，请开始提问吧。";
    private static final String FAILED = "发生未知异常，请稍后重试";

    private ChatStreamServer server;
    private ServerSocket silent;
    private LockChatActivity activity;

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.stop();
        }
        if (silent != null) {
            silent.close();
        }
    }

    private void open(int port) {
        // Stored before the activity is built so it is in place for the first question.
        MyApplication.putPrefString(PrefKeys.CHAT_SERVER_URL, "http://127.0.0.1:" + port + "/chat/stream");
        activity = Robolectric.buildActivity(LockChatActivity.class).setup().get();
    }

    private EditText send(String text) {
        MessageInput input = activity.findViewById(R.id.input);
        input.getInputEditText().setText(text);
        // Clicks every Button child of the input, which is how the send button is reached without
        // its id.
        for (int i = 0; i < input.getChildCount(); i++) {
            if (input.getChildAt(i) instanceof Button) {
                input.getChildAt(i).performClick();
            }
        }
        return input.getInputEditText();
    }

    /** Texts of the rows on screen, newest (bottom) first. */
    private List<String> shown() {
        // Runs pending main-thread work first so adapter changes are laid out before the rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < activity.messagesList.getChildCount(); i++) {
            TextView text = activity.messagesList.getChildAt(i).findViewById(R.id.messageText);
            texts.add(text.getText().toString());
        }
        return texts;
    }

    /** The reply comes on OkHttp's threads and the dots on RxJava's: wait, idling the main looper. */
    private void await(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds, before the final assertion fails.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void greetsAndCloses() {
        // Port 1 has no server; the greeting appears without any request.
        open(1);
        assertEquals(Arrays.asList(ASK, HELLO), shown());
        activity.findViewById(R.id.header_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void twoQuestionsGetStreamedRepliesInOneConversation() throws Exception {
        // Port 0 lets the server pick a free port.
        server = ChatStreamServer.start(0);
        open(server.getPort());
        // An accepted question clears the input field.
        assertEquals("", send("天气如何").getText().toString());
        String first = "收到你的问题：天气如何。";
        await(() -> !activity.replying && shown().get(0).equals(first));
        String id = activity.conversationId;
        assertFalse(id.isEmpty());

        send("还有呢");
        String second = "收到你的问题：还有呢。（续：" + id + "）";
        await(() -> !activity.replying && shown().get(0).equals(second));
        // each reply replaced its "思考中" line instead of adding rows
        assertEquals(6, activity.messagesAdapter.getItemCount());
        assertEquals(Arrays.asList(second, "还有呢", first, "天气如何"), shown().subList(0, 4));
        assertEquals(id, activity.conversationId);
    }

    @Test
    public void thinkingDotsBusyToastAndFailureWhenServerStops() throws Exception {
        // accepts connections but never answers, so the question stays unanswered
        silent = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        open(silent.getLocalPort());
        send("问题一");
        List<String> rows = shown();
        // startsWith, because the dots may already have moved on by the first read.
        assertTrue(rows.get(0).startsWith("思考中..."));
        assertEquals(Arrays.asList("问题一", ASK, HELLO), rows.subList(1, 4));
        // The dots grow to four and then return to three, showing that the placeholder cycles
        // while no reply comes.
        await(() -> shown().get(0).equals("思考中...."));
        await(() -> shown().get(0).equals("思考中..."));

        EditText field = send("问题二");
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("正在回答，请稍等", toast.getText().toString());
        assertEquals("问题二", field.getText().toString());
        // The refused question added no row: two greetings, the first question and its thinking
        // row.
        assertEquals(4, activity.messagesAdapter.getItemCount());

        // Accepting and closing the waiting connection ends the request without a reply, and
        // closing the listener refuses any new one.
        silent.accept().close();
        silent.close();
        await(() -> !activity.replying && shown().get(0).equals(FAILED)); // the input is free again
    }
}
