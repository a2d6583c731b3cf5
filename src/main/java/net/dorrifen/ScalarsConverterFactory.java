package net.dorrifen;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

/**
 * Handles only String, the eight primitives and their boxed types. Returning null means this
 * factory declines the type.
 */
public final class ScalarsConverterFactory extends retrofit2.Converter.Factory {
  /** Creates a factory converting strings, primitives and their boxed types as plain text. */
  public static ScalarsConverterFactory create() {
    return new ScalarsConverterFactory();
  }

  private ScalarsConverterFactory() {
  }

  @Override
  @Nullable public retrofit2.Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations, Retrofit retrofit) {
    // Types are compared by identity, so generic or wildcard types such as List<String> never
    // match.
    if (type == String.class
        || type == Boolean.class
        || type == Byte.class
        || type == Character.class
        || type == Double.class
        || type == Float.class
        || type == Integer.class
        || type == Long.class
        || type == Short.class
        || type == boolean.class
        || type == byte.class
        || type == char.class
        || type == double.class
        || type == float.class
        || type == int.class
        || type == long.class
        || type == short.class) {
      // Every accepted type shares one converter, since each is sent as its String.valueOf text.
      return ToStringRequestBodyConverter.INSTANCE;
    }
    return null;
  }

  /**
   * Each primitive maps to the same converter as its boxed type, so int and Integer parse
   * identically.
   */
  @Override
  @Nullable public retrofit2.Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
    if (type == String.class) {
      return StringResponseConverter.INSTANCE;
    }
    if (type == Boolean.class || type == boolean.class) {
      return BooleanResponseConverter.INSTANCE;
    }
    if (type == Byte.class || type == byte.class) {
      return ByteResponseConverter.INSTANCE;
    }
    if (type == Character.class || type == char.class) {
      return CharacterResponseConverter.INSTANCE;
    }
    if (type == Double.class || type == double.class) {
      return DoubleResponseConverter.INSTANCE;
    }
    if (type == Float.class || type == float.class) {
      return FloatResponseConverter.INSTANCE;
    }
    if (type == Integer.class || type == int.class) {
      return IntegerResponseConverter.INSTANCE;
    }
    if (type == Long.class || type == long.class) {
      return LongResponseConverter.INSTANCE;
    }
    if (type == Short.class || type == short.class) {
      return ShortResponseConverter.INSTANCE;
    }
    // Any other type, including Object or CharSequence, is declined with null.
    return null;
  }
}
