package net.dorrifen;

import java.io.IOException;

import okhttp3.ResponseBody;

final class BooleanResponseConverter implements retrofit2.Converter<ResponseBody, Boolean> {
  static final BooleanResponseConverter INSTANCE = new BooleanResponseConverter();

  @Override 
  public Boolean convert(ResponseBody value) throws IOException {
    // Any text other than "true", in any case, gives false and never throws.
    return Boolean.valueOf(value.string());
  }
}
