package net.dorrifen;

import java.io.IOException;

import k.e0;
import k.y;

/**
 * Shared stateless converter that turns any value into its String.valueOf text.
 */
final class ToStringRequestBodyConverter<T> implements n.f_2<T, e0> {
  static final ToStringRequestBodyConverter<Object> INSTANCE = new ToStringRequestBodyConverter<>();

  private static final y CONTENT_TYPE = y.e("text/plain; charset=UTF-8");

  private ToStringRequestBodyConverter() {
  }

  @Override 
  public e0 a(T value) throws IOException {
    // A null value becomes the four-character text "null", not an empty body.
    return e0.c(CONTENT_TYPE, String.valueOf(value));
  }
}
