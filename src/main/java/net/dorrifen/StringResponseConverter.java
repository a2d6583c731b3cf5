package net.dorrifen;

import java.io.IOException;

import okhttp3.ResponseBody;

final class StringResponseConverter implements retrofit2.Converter<ResponseBody, String> {
  static final StringResponseConverter INSTANCE = new StringResponseConverter();

  @Override 
  public String convert(ResponseBody value) throws IOException {
    // The text is returned as is, with no trimming or length check.
    return value.string();
  }
}
