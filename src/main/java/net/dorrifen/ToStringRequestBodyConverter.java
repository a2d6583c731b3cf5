package net.dorrifen;

import java.io.IOException;

import okhttp3.RequestBody;
import okhttp3.MediaType;

/**
 * Shared stateless converter that turns any value into its String.valueOf text.
 */
final class ToStringRequestBodyConverter<T> implements retrofit2.Converter<T, RequestBody> {
  static final ToStringRequestBodyConverter<Object> INSTANCE = new ToStringRequestBodyConverter<>();

  private static final MediaType CONTENT_TYPE = MediaType.get("text/plain; charset=UTF-8");

  private ToStringRequestBodyConverter() {
  }

  @Override 
  public RequestBody convert(T value) throws IOException {
    // A null value becomes the four-character text "null", not an empty body.
    return RequestBody.create(CONTENT_TYPE, String.valueOf(value));
  }
}
