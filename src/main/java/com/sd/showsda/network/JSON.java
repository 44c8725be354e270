/*
 * Builds and holds one Gson that converts java.util.Date, java.sql.Date, OffsetDateTime and
 * LocalDate through the adapter classes declared here, starting from a gson-fire builder. The
 * constructor keeps each adapter in a public field and registers that same object. As a result,
 * the setDateFormat and set...Converter methods change how the already built Gson writes and reads
 * those types. The two static helpers support polymorphic parsing: one pulls a discriminator
 * string from a JSON object, and the other maps it, upper-cased, to a model class. After setGson,
 * the adapter setters no longer affect the Gson returned unless it registered these same adapters.
 */
package com.sd.showsda.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;

import com.google.gson.JsonElement;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.gsonfire.GsonFireBuilder;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Map;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeFormatter;

public class JSON {
    /**
     * Returns a fresh builder on every call, so the date adapters exist only on the Gson that the
     * constructor builds from it.
     */
    public static GsonBuilder createGson() {
        return new GsonFireBuilder().createGsonBuilder();
    }

    /**
     * Adapter for java.util.Date; a JSON null maps to a Java null in both directions, and any
     * other token is read with nextString.
     */
    public static class DateTypeAdapter extends TypeAdapter<java.util.Date> {
        public DateFormat dateFormat;

        public DateTypeAdapter() {
        }

        public DateTypeAdapter(DateFormat format) {
            this.dateFormat = format;
        }

        public void setDateFormat(DateFormat format) {
            this.dateFormat = format;
        }

        @Override
        public void write(JsonWriter out, java.util.Date date) throws IOException {
            // With no DateFormat set, both writing and reading go through ISO8601Utils instead.
            if (date == null) {
                out.nullValue();
            } else {
                // ISO8601Utils.format with true includes milliseconds, so the fallback writes a
                // millisecond fraction and a UTC Z suffix.
                out.value(dateFormat != null ? dateFormat.format(date) : ISO8601Utils.format(date, true));
            }
        }

        @Override
        public java.util.Date read(JsonReader in) throws IOException {
            // The outer catch turns an IllegalArgumentException from reading or parsing into
            // JsonParseException. Together with the ParseException wrapped below, callers see one
            // exception type for bad date text.
            try {
                switch (in.peek()) {
                    case NULL:
                        in.nextNull();
                        return null;
                    default:
                        String date = in.nextString();
                        try {
                            if (dateFormat != null) {
                                return dateFormat.parse(date);
                            }
                            // ParsePosition(0) starts parsing at the first character; ISO8601Utils
                            // accepts a date-only value as well as a full timestamp.
                            return ISO8601Utils.parse(date, new ParsePosition(0));
                        } catch (ParseException e) {
                            throw new JsonParseException(e);
                        }
                }
            } catch (IllegalArgumentException e) {
                throw new JsonParseException(e);
            }
        }
    }

    /**
     * Adapter for java.sql.Date; it mirrors the util.Date adapter but builds a sql Date from the
     * parsed millisecond value.
     */
    public static class SqlDateTypeAdapter extends TypeAdapter<Date> {
        public DateFormat dateFormat;

        public SqlDateTypeAdapter() {
        }

        public SqlDateTypeAdapter(DateFormat format) {
            this.dateFormat = format;
        }

        public void setDateFormat(DateFormat format) {
            this.dateFormat = format;
        }

        @Override
        public void write(JsonWriter out, Date date) throws IOException {
            if (date == null) {
                out.nullValue();
            } else {
                // Without a format, java.sql.Date.toString writes yyyy-mm-dd, a shape the
                // ISO8601Utils fallback in read accepts, so the default pair round-trips the day.
                out.value(dateFormat != null ? dateFormat.format(date) : date.toString());
            }
        }

        @Override
        public Date read(JsonReader in) throws IOException {
            // Unlike DateTypeAdapter.read, there is no outer IllegalArgumentException catch; only
            // ParseException is wrapped as JsonParseException.
            switch (in.peek()) {
                case NULL:
                    in.nextNull();
                    return null;
                default:
                    String date = in.nextString();
                    try {
                        if (dateFormat != null) {
                            return new Date(dateFormat.parse(date).getTime());
                        }
                        return new Date(ISO8601Utils.parse(date, new ParsePosition(0)).getTime());
                    } catch (ParseException e) {
                        throw new JsonParseException(e);
                    }
            }
        }
    }

    /**
     * Adapter for OffsetDateTime; the default formatter, ISO_OFFSET_DATE_TIME, is used for every
     * write and as the read fallback.
     */
    public static class OffsetDateTimeTypeAdapter extends TypeAdapter<OffsetDateTime> {
        public DateTimeFormatter formatter;

        public OffsetDateTimeTypeAdapter() {
            this(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        }

        public OffsetDateTimeTypeAdapter(DateTimeFormatter formatter) {
            this.formatter = formatter;
        }

        public void setFormatter(DateTimeFormatter formatter) {
            this.formatter = formatter;
        }

        @Override
        public void write(JsonWriter out, OffsetDateTime date) throws IOException {
            if (date == null) {
                out.nullValue();
            } else {
                out.value(formatter.format(date));
            }
        }

        @Override
        public OffsetDateTime read(JsonReader in) throws IOException {
            switch (in.peek()) {
                case NULL:
                    in.nextNull();
                    return null;
                default:
                    String date = in.nextString();
                    // Turn a trailing "+0000" offset into "Z"
                    if (date.endsWith("+0000")) {
                        // Trimming five characters drops exactly +0000. For example, text ending
                        // T10:15:30+0000 becomes T10:15:30Z, which ISO_OFFSET_DATE_TIME accepts,
                        // while the offset without a colon would not parse.
                        date = date.substring(0, date.length() - 5) + "Z";
                    }
                    try {
                        // Text with no offset, such as T10:15:30 after the date, parses as a
                        // LocalDateTime and is taken as UTC. Text with Z or any offset fails here
                        // and goes to the formatter, whose parse exception then propagates.
                        return OffsetDateTime.of(LocalDateTime.parse(date), ZoneOffset.UTC);
                    } catch (Exception e) {
                        // Not a plain local date-time, fall back to the formatter
                        return OffsetDateTime.parse(date, formatter);
                    }
            }
        }
    }

    /**
     * Reads the named field of a JSON object as a string for choosing a subtype. A missing field
     * gives IllegalArgumentException, and getAsJsonObject throws if the element is not an object.
     */
    public static String getDiscriminatorValue(JsonElement readElement, String discriminatorField) {
        JsonElement fieldValue = readElement.getAsJsonObject().get(discriminatorField);
        if (fieldValue == null) {
            throw new IllegalArgumentException("missing discriminator field: <" + discriminatorField + ">");
        }
        return fieldValue.getAsString();
    }

    public static Class findModelClass(Map modelClasses, String discriminatorValue) {
        // Lookup uses the upper-cased value, so the map must be keyed that way; a value of cat
        // finds the entry stored under CAT.
        Class modelClass = (Class) modelClasses.get(discriminatorValue.toUpperCase());
        if (modelClass == null) {
            throw new IllegalArgumentException("cannot determine model class of name: <" + discriminatorValue + ">");
        }
        return modelClass;
    }

    /**
     * Adapter for LocalDate with ISO_LOCAL_DATE by default; as an inner class it needs an
     * enclosing JSON instance, which the JSON constructor supplies.
     */
    public class LocalDateTypeAdapter extends TypeAdapter<LocalDate> {
        public DateTimeFormatter formatter;

        public LocalDateTypeAdapter() {
            this(DateTimeFormatter.ISO_LOCAL_DATE);
        }

        public LocalDateTypeAdapter(DateTimeFormatter formatter) {
            this.formatter = formatter;
        }

        public void setFormatter(DateTimeFormatter formatter) {
            this.formatter = formatter;
        }

        @Override
        public void write(JsonWriter out, LocalDate date) throws IOException {
            if (date == null) {
                out.nullValue();
            } else {
                out.value(formatter.format(date));
            }
        }

        @Override
        public LocalDate read(JsonReader in) throws IOException {
            switch (in.peek()) {
                case NULL:
                    in.nextNull();
                    return null;
                default:
                    String date = in.nextString();
                    // A string the formatter cannot parse throws its DateTimeParseException
                    // directly rather than a JsonParseException.
                    return LocalDate.parse(date, formatter);
            }
        }
    }

    public DateTypeAdapter dateTypeAdapter;
    public SqlDateTypeAdapter sqlDateTypeAdapter;
    public OffsetDateTimeTypeAdapter offsetDateTimeTypeAdapter;
    public LocalDateTypeAdapter localDateTypeAdapter;

    public Gson gson;

    public JSON() {
        this.dateTypeAdapter = new DateTypeAdapter();
        this.sqlDateTypeAdapter = new SqlDateTypeAdapter();
        this.offsetDateTimeTypeAdapter = new OffsetDateTimeTypeAdapter();
        this.localDateTypeAdapter = new LocalDateTypeAdapter();
        // Registration matches the exact class, which keeps java.util.Date and its subclass
        // java.sql.Date on separate adapters.
        this.gson = createGson()
                .registerTypeAdapter(java.util.Date.class, dateTypeAdapter)
                .registerTypeAdapter(Date.class, sqlDateTypeAdapter)
                .registerTypeAdapter(OffsetDateTime.class, offsetDateTimeTypeAdapter)
                .registerTypeAdapter(LocalDate.class, localDateTypeAdapter)
                .create();
    }


    /**
     * Only swaps the Gson returned by getGson; the adapter setters still change the adapters,
     * which reach the new Gson only if it registered these same instances.
     */
    public JSON setGson(Gson gson) {
        this.gson = gson;
        return this;
    }

    /**
     * The adapter instance is shared with the built Gson, so the change applies at once. Passing
     * null restores the ISO8601Utils fallback.
     */
    public JSON setDateFormat(DateFormat dateFormat) {
        dateTypeAdapter.setDateFormat(dateFormat);
        return this;
    }

    public JSON setSqlDateFormat(DateFormat dateFormat) {
        sqlDateTypeAdapter.setDateFormat(dateFormat);
        return this;
    }

    /**
     * Takes effect on the existing Gson; the formatter is used to write every OffsetDateTime and
     * to parse values that are not plain local date-times.
     */
    public JSON setOffsetDateTimeConverter(DateTimeFormatter formatter) {
        offsetDateTimeTypeAdapter.setFormatter(formatter);
        return this;
    }

    /**
     * Takes effect on the existing Gson and is used both to write and to parse every LocalDate.
     */
    public JSON setLocalDateConverter(DateTimeFormatter formatter) {
        localDateTypeAdapter.setFormatter(formatter);
        return this;
    }

    public Gson getGson() {
        return gson;
    }

}
