package com.sd.showsda.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;

import gi.b;

import ho.c;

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

import yb.h;

/**
 * Holds one Gson with adapters for java.util.Date, java.sql.Date, OffsetDateTime and LocalDate.
 * The adapters stay in fields so their formats can be changed after the Gson is built.
 */
public class JSON {
    public static GsonBuilder createGson() {
        return new b().c();
    }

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
        public void write(fc.c out, java.util.Date date) throws IOException {
            // With no DateFormat set, both writing and reading go through cc.a_2 instead.
            if (date == null) {
                out.F();
            } else {
                out.f0(dateFormat != null ? dateFormat.format(date) : cc.a_2.c(date, true));
            }
        }

        @Override
        public java.util.Date read(fc.a_2 in) throws IOException {
            // Unlike the SQL date adapter, this one also wraps IllegalArgumentException in
            // JsonParseException.
            try {
                switch (in.P()) {
                    case NULL:
                        in.K();
                        return null;
                    default:
                        String date = in.M();
                        try {
                            if (dateFormat != null) {
                                return dateFormat.parse(date);
                            }
                            // Parsing starts at index 0 of the string.
                            return cc.a_2.g(date, new ParsePosition(0));
                        } catch (ParseException e) {
                            throw new JsonParseException(e);
                        }
                }
            } catch (IllegalArgumentException e) {
                throw new JsonParseException(e);
            }
        }
    }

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
        public void write(fc.c out, Date date) throws IOException {
            if (date == null) {
                out.F();
            } else {
                // With no format, java.sql.Date.toString() gives the yyyy-mm-dd form.
                out.f0(dateFormat != null ? dateFormat.format(date) : date.toString());
            }
        }

        @Override
        public Date read(fc.a_2 in) throws IOException {
            switch (in.P()) {
                case NULL:
                    in.K();
                    return null;
                default:
                    String date = in.M();
                    try {
                        if (dateFormat != null) {
                            // Converts through epoch milliseconds because DateFormat yields a
                            // java.util.Date.
                            return new Date(dateFormat.parse(date).getTime());
                        }
                        // The parse result is narrowed to java.sql.Date through its millisecond
                        // value.
                        return new Date(cc.a_2.g(date, new ParsePosition(0)).getTime());
                    } catch (ParseException e) {
                        throw new JsonParseException(e);
                    }
            }
        }
    }

    public static class OffsetDateTimeTypeAdapter extends TypeAdapter<OffsetDateTime> {
        public c formatter;

        public OffsetDateTimeTypeAdapter() {
            this(c.o);
        }

        public OffsetDateTimeTypeAdapter(c formatter) {
            this.formatter = formatter;
        }

        public void setFormatter(c formatter) {
            this.formatter = formatter;
        }

        @Override
        public void write(fc.c out, OffsetDateTime date) throws IOException {
            if (date == null) {
                out.F();
            } else {
                out.f0(formatter.d(date));
            }
        }

        @Override
        public OffsetDateTime read(fc.a_2 in) throws IOException {
            switch (in.P()) {
                case NULL:
                    in.K();
                    return null;
                default:
                    String date = in.M();
                    // Turn a trailing "+0000" offset into "Z"
                    if (date.endsWith("+0000")) {
                        // Only the colon-less "+0000" suffix is rewritten. For example,
                        // "10:15:30+0000" ends as "10:15:30Z", while "+00:00" and other offsets
                        // reach the formatter unchanged.
                        date = date.substring(0, date.length() - 5) + "Z";
                    }
                    try {
                        // A string without any offset is taken as UTC. One with "Z" or an offset
                        // makes LocalDateTime.parse throw, so it is parsed by the formatter
                        // instead. A failure there propagates as DateTimeParseException, not
                        // JsonParseException.
                        return OffsetDateTime.of(LocalDateTime.parse(date), ZoneOffset.ofHours(0));
                    } catch (Exception e) {
                        // Not a plain local date-time, fall back to the formatter
                        return OffsetDateTime.parse(date, formatter);
                    }
            }
        }
    }

    /**
     * Throws IllegalArgumentException naming the field when the lookup for discriminatorField
     * yields null.
     */
    public static String getDiscriminatorValue(h readElement, String discriminatorField) {
        h fieldValue = readElement.A().Z(discriminatorField);
        if (fieldValue == null) {
            throw new IllegalArgumentException("missing discriminator field: <" + discriminatorField + ">");
        }
        return fieldValue.F();
    }

    /**
     * The key is upper-cased first, so the map must be keyed in upper case: "cat" finds "CAT".
     * discriminatorValue must not be null.
     */
    public static Class findModelClass(Map modelClasses, String discriminatorValue) {
        Class modelClass = (Class) modelClasses.get(discriminatorValue.toUpperCase());
        if (modelClass == null) {
            throw new IllegalArgumentException("cannot determine model class of name: <" + discriminatorValue + ">");
        }
        return modelClass;
    }

    /**
     * This is an inner, non-static class, so it can only be created through a JSON instance, as
     * the constructor does.
     */
    public class LocalDateTypeAdapter extends TypeAdapter<LocalDate> {
        public c formatter;

        public LocalDateTypeAdapter() {
            this(c.h);
        }

        public LocalDateTypeAdapter(c formatter) {
            this.formatter = formatter;
        }

        public void setFormatter(c formatter) {
            this.formatter = formatter;
        }

        @Override
        public void write(fc.c out, LocalDate date) throws IOException {
            if (date == null) {
                out.F();
            } else {
                out.f0(formatter.d(date));
            }
        }

        @Override
        public LocalDate read(fc.a_2 in) throws IOException {
            switch (in.P()) {
                case NULL:
                    in.K();
                    return null;
                default:
                    String date = in.M();
                    // A parse failure propagates as DateTimeParseException and is not wrapped.
                    return LocalDate.parse(date, formatter);
            }
        }
    }

    public DateTypeAdapter dateTypeAdapter;
    public SqlDateTypeAdapter sqlDateTypeAdapter;
    public OffsetDateTimeTypeAdapter offsetDateTimeTypeAdapter;
    public LocalDateTypeAdapter localDateTypeAdapter;

    public Gson gson;

    /**
     * The adapters must exist before the Gson is built, because the builder registers these same
     * instances.
     */
    public JSON() {
        this.dateTypeAdapter = new DateTypeAdapter();
        this.sqlDateTypeAdapter = new SqlDateTypeAdapter();
        this.offsetDateTimeTypeAdapter = new OffsetDateTimeTypeAdapter();
        this.localDateTypeAdapter = new LocalDateTypeAdapter();
        this.gson = createGson()
                .registerTypeAdapter(java.util.Date.class, dateTypeAdapter)
                .registerTypeAdapter(Date.class, sqlDateTypeAdapter)
                .registerTypeAdapter(OffsetDateTime.class, offsetDateTimeTypeAdapter)
                .registerTypeAdapter(LocalDate.class, localDateTypeAdapter)
                .create();
    }


    /**
     * The replacement Gson does not use this object's adapters, so later format setters no longer
     * affect getGson().
     */
    public JSON setGson(Gson gson) {
        this.gson = gson;
        return this;
    }

    /**
     * The adapter instance is shared with the built Gson, so the change applies at once. Passing
     * null restores the cc.a_2 fallback.
     */
    public JSON setDateFormat(DateFormat dateFormat) {
        dateTypeAdapter.setDateFormat(dateFormat);
        return this;
    }

    public JSON setSqlDateFormat(DateFormat dateFormat) {
        sqlDateTypeAdapter.setDateFormat(dateFormat);
        return this;
    }

    public JSON setOffsetDateTimeConverter(c piDateTimeFormatter) {
        offsetDateTimeTypeAdapter.setFormatter(piDateTimeFormatter);
        return this;
    }

    public JSON setLocalDateConverter(c piDateTimeFormatter) {
        localDateTypeAdapter.setFormatter(piDateTimeFormatter);
        return this;
    }

    public Gson getGson() {
        return gson;
    }

}
