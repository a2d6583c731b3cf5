package net.dorrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import org.junit.Test;
import retrofit2.Converter;

public class ScalarsConverterFactoryTest {
    private static final Annotation[] NONE = new Annotation[0];
    private final ScalarsConverterFactory factory = ScalarsConverterFactory.create();

    @SuppressWarnings("unchecked")
    private Object read(Type type, String body) throws IOException {
        Converter<ResponseBody, ?> converter = factory.responseBodyConverter(type, NONE, null);
        assertNotNull("no converter for " + type, converter);
        return converter.convert(ResponseBody.create(MediaType.get("text/plain"), body));
    }

    @Test
    public void declinesTypesOtherThanStringsAndPrimitives() throws Exception {
        Type listOfString = getClass().getDeclaredField("listOfString").getGenericType();
        for (Type type : new Type[] {Object.class, CharSequence.class, List.class, listOfString}) {
            assertNull(factory.responseBodyConverter(type, NONE, null));
            assertNull(factory.requestBodyConverter(type, NONE, NONE, null));
        }
    }

    @SuppressWarnings("unused")
    private List<String> listOfString;

    @Test
    public void readsAndWritesScalarsAsPlainText() throws Exception {
        assertEquals(42, read(int.class, "42"));
        assertEquals(Boolean.FALSE, read(Boolean.class, "yes"));
        assertEquals("  as is ", read(String.class, "  as is "));

        @SuppressWarnings("unchecked")
        Converter<Object, RequestBody> writer =
                (Converter<Object, RequestBody>) factory.requestBodyConverter(long.class, NONE, NONE, null);
        RequestBody body = writer.convert(7L);
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        assertEquals("7", buffer.readUtf8());
        assertEquals("text/plain; charset=UTF-8", body.contentType().toString());
    }

    @Test
    public void characterNeedsExactlyOneCharacter() throws Exception {
        assertEquals('x', read(char.class, "x"));
        for (String body : new String[] {"", "ab"}) {
            try {
                read(Character.class, body);
                fail("accepted \"" + body + "\"");
            } catch (IOException expected) {
                // rejected, as it should be
            }
        }
    }
}
