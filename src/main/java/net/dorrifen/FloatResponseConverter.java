package net.dorrifen;

import java.io.IOException;

import okhttp3.ResponseBody;

final class FloatResponseConverter implements retrofit2.Converter<ResponseBody, Float> {
  static final FloatResponseConverter INSTANCE = new FloatResponseConverter();

  @Override 
  public Float convert(ResponseBody value) throws IOException {
    // Parsed with Float.valueOf, so "0.1" rounds to the nearest float; unparseable text throws.
    return Float.valueOf(value.string());
  }
}
