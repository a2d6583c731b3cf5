package net.dorrifen;

import java.io.IOException;

import okhttp3.ResponseBody;

final class CharacterResponseConverter implements retrofit2.Converter<ResponseBody, Character> {
  static final CharacterResponseConverter INSTANCE = new CharacterResponseConverter();

  @Override 
  public Character convert(ResponseBody value) throws IOException {
    String body = value.string();
    // Empty or multi-character text is rejected, so "ab" fails rather than giving 'a'.
    if (body.length() != 1) {
      throw new IOException("Expected body of length 1 for Character conversion but was "
          + body.length());
    }
    return body.charAt(0);
  }
}
