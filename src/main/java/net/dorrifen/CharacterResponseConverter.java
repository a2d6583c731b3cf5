package net.dorrifen;

import java.io.IOException;

import k.g0;

final class CharacterResponseConverter implements n.f_2<g0, Character> {
  static final CharacterResponseConverter INSTANCE = new CharacterResponseConverter();

  @Override 
  public Character a(g0 value) throws IOException {
    String body = value.q();
    // Empty or multi-character text is rejected, so "ab" fails rather than giving 'a'.
    if (body.length() != 1) {
      throw new IOException("Expected body of length 1 for Character conversion but was "
          + body.length());
    }
    return body.charAt(0);
  }
}
