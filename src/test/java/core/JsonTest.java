/*
 * Tests the Gson built by JSON. It checks how that Gson writes and reads java.util.Date,
 * java.sql.Date, OffsetDateTime and LocalDate, and that the setters change the formats of a Gson
 * already obtained. It also covers the discriminator helpers and the mapping of entity fields and
 * enums by their serialized names. The second test sets a format to null after getGson and sees
 * the held Gson return to the default format. This shows that the adapters read the current
 * setting on each call rather than when the Gson is built.
 */
package core;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sd.showsda.entity.RsPoolCenterFeignRes;
import com.sd.showsda.entity.TopBean;
import com.sd.showsda.entity.sd.ResultListScreenLockModuleInfoDTO;
import com.sd.showsda.entity.sd.ScreenLockModuleInfoDTO;
import com.sd.showsda.network.BaseResponse;
import com.sd.showsda.network.JSON;

import org.junit.Test;
import org.threeten.bp.LocalDate;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;

import static org.junit.Assert.*;

public class JsonTest {
    /**
     * One fixed instant, 2024-01-02T03:04:05Z, is used both for writing and as the expected result
     * of reading.
     */
    private static final OffsetDateTime T = OffsetDateTime.of(2024, 1, 2, 3, 4, 5, 0, ZoneOffset.UTC);

    @Test
    public void gsonReadsAndWritesTheFourDateTypes() {
        Gson gson = new JSON().getGson();
        // The default java.util.Date form writes milliseconds and Z, so epoch 0 becomes
        // 1970-01-01T00:00:00.000Z. Reading also accepts a value without milliseconds:
        // 1970-01-01T00:00:01Z gives 1000 ms.
        assertEquals("\"1970-01-01T00:00:00.000Z\"", gson.toJson(new Date(0)));
        assertEquals(new Date(1000), gson.fromJson("\"1970-01-01T00:00:01Z\"", Date.class));
        // A java.sql.Date is written as the date only.
        assertEquals("\"2024-01-02\"", gson.toJson(java.sql.Date.valueOf("2024-01-02")));
        assertEquals("\"2024-01-02T03:04:05Z\"", gson.toJson(T));
        // "+0000" is rewritten to Z; no offset means UTC; "+00:00" goes to the formatter as is
        assertEquals(T, gson.fromJson("\"2024-01-02T03:04:05+0000\"", OffsetDateTime.class));
        assertEquals(T, gson.fromJson("\"2024-01-02T03:04:05\"", OffsetDateTime.class));
        assertEquals(T, gson.fromJson("\"2024-01-02T03:04:05+00:00\"", OffsetDateTime.class));
        assertEquals(LocalDate.of(2024, 1, 2), gson.fromJson("\"2024-01-02\"", LocalDate.class));
        // A JSON null reads as a null OffsetDateTime rather than failing.
        assertNull(gson.fromJson("null", OffsetDateTime.class));
        // failures: the util date is wrapped, the others propagate as they are
        assertThrows(JsonParseException.class, () -> gson.fromJson("\"nope\"", Date.class));
        // Only +0000 is rewritten. +0100 reaches the formatter unchanged and fails to parse.
        assertThrows(DateTimeParseException.class, () -> gson.fromJson("\"2024-01-02T03:04:05+0100\"", OffsetDateTime.class));
        // The default LocalDate form is yyyy-MM-dd, so a dd.MM.yyyy value is rejected.
        assertThrows(DateTimeParseException.class, () -> gson.fromJson("\"02.01.2024\"", LocalDate.class));
    }

    @Test
    public void settersChangeTheBuiltGsonAtOnce() throws Exception {
        // UTC is fixed so that epoch 0 writes as 01.01.1970 whatever the machine's zone is.
        SimpleDateFormat f = new SimpleDateFormat("dd.MM.yyyy");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Each setter returns the same JSON object, which lets the calls chain. Here both Date
        // types share one format.
        JSON json = new JSON().setDateFormat(f).setSqlDateFormat(f)
                .setOffsetDateTimeConverter(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                .setLocalDateConverter(DateTimeFormatter.BASIC_ISO_DATE);
        Gson gson = json.getGson();
        assertEquals("\"01.01.1970\"", gson.toJson(new Date(0)));
        assertEquals(f.parse("02.01.2024"), gson.fromJson("\"02.01.2024\"", Date.class));
        assertEquals("\"02.01.2024\"", gson.toJson(new java.sql.Date(f.parse("02.01.2024").getTime())));
        assertEquals("\"2024-01-02T03:04:05\"", gson.toJson(T));
        // BASIC_ISO_DATE both writes and reads the compact form 20240102.
        assertEquals("\"20240102\"", gson.toJson(LocalDate.of(2024, 1, 2)));
        assertEquals(LocalDate.of(2024, 1, 2), gson.fromJson("\"20240102\"", LocalDate.class));
        // Clearing the format after getGson still affects that Gson: java.util.Date goes back to
        // the default form with milliseconds.
        json.setDateFormat(null);
        assertEquals("\"1970-01-01T00:00:00.000Z\"", gson.toJson(new Date(0)));
    }

    @Test
    public void discriminatorHelpers() {
        // The named field's value is returned as a string.
        assertEquals("cat", JSON.getDiscriminatorValue(JsonParser.parseString("{\"type\":\"cat\"}"), "type"));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> JSON.getDiscriminatorValue(JsonParser.parseString("{}"), "type"));
        assertEquals("missing discriminator field: <type>", e.getMessage());
        // Key CAT is found for the name cat, but key cat is not. The lookup therefore expects
        // upper-case keys and does not use the name as given.
        assertEquals(String.class, JSON.findModelClass(Collections.singletonMap("CAT", String.class), "cat"));
        e = assertThrows(IllegalArgumentException.class,
                () -> JSON.findModelClass(Collections.singletonMap("cat", String.class), "cat"));
        assertEquals("cannot determine model class of name: <cat>", e.getMessage());
    }

    @Test
    public void entitiesMapTheirSerializedNames() {
        Gson gson = new JSON().getGson();
        // The second element has the lower-case text "app" and the number 0 in its enum fields, so
        // neither matches a declared constant.
        ResultListScreenLockModuleInfoDTO list = gson.fromJson("{\"code\":\"0\",\"msg\":\"ok\",\"data\":["
                + "{\"screenLockModuleInfoId\":3,\"componentName\":\"Weather\",\"componentTypeEnum\":\"WEBPAGE\","
                + "\"defaultComponentStateEnum\":\"YES\",\"createTime\":\"2024-01-02T03:04:05+0000\"},"
                + "{\"componentTypeEnum\":\"app\",\"defaultComponentStateEnum\":0}]}", ResultListScreenLockModuleInfoDTO.class);
        assertEquals("0", list.getCode());
        assertEquals("ok", list.getMsg());
        ScreenLockModuleInfoDTO w = list.getData().get(0);
        assertEquals(Integer.valueOf(3), w.getScreenLockModuleInfoId());
        assertEquals("Weather", w.getComponentName());
        assertEquals(ScreenLockModuleInfoDTO.ComponentTypeEnumEnum.WEBPAGE, w.getComponentTypeEnum());
        assertEquals(ScreenLockModuleInfoDTO.DefaultComponentStateEnumEnum.YES, w.getDefaultComponentStateEnum());
        // A createTime with a +0000 offset goes through the OffsetDateTime adapter and equals T.
        assertEquals(T, w.getCreateTime());
        // unknown text and numbers read as null
        assertNull(list.getData().get(1).getComponentTypeEnum());
        assertNull(list.getData().get(1).getDefaultComponentStateEnum());
        // Writing back uses each enum's serialized text. Reading that output gives an object equal
        // to the first, so a round trip keeps all the compared fields.
        String out = gson.toJson(w);
        assertTrue(out, out.contains("\"componentTypeEnum\":\"WEBPAGE\"") && out.contains("\"defaultComponentStateEnum\":\"YES\""));
        assertEquals(w, gson.fromJson(out, ScreenLockModuleInfoDTO.class));

        BaseResponse<TopBean> top = gson.fromJson("{\"code\":\"200\",\"msg\":\"m\",\"data\":{\"topPool\":"
                + "[{\"rsLaunchId\":9,\"title\":\"t\",\"completionRate\":0.50}]}}",
                new TypeToken<BaseResponse<TopBean>>() {}.getType());
        assertEquals("200", top.getCode());
        assertEquals("m", top.getMsg());
        RsPoolCenterFeignRes pool = top.getData().getTopPool().get(0);
        assertEquals(Integer.valueOf(9), pool.getRsLaunchId());
        assertEquals("t", pool.getTitle());
        // A double would print 0.5. The written scale of two digits survives, so completionRate is
        // not held as a double.
        assertEquals("0.50", pool.getCompletionRate().toString());
    }
}
