/*
 * Implements Item as a value holder whose type decides what getDisplayText returns: the plain text
 * for type 0, otherwise the separately set content wrapped in a red font tag. Constructors that
 * take no type use type 0 and level 2.
 */
package com.unionpay.mobile.android.model;

public final class TextItem implements Item {
  private int level = 2;

  private int type = 0;

  private String text;

  private String plainText;

  private String extra;

  private String content;

  public TextItem() {
    this.text = null;
    this.plainText = null;
    this.extra = null;
  }

  /**
   * Passes type 0 and level 2, the same values the field initializers give.
   */
  private TextItem(String text, String plainText, String extra) {
    this(0, text, plainText, extra, 2);
  }

  /**
   * The byte argument is never read; it gives this public constructor a signature distinct from
   * the private three-argument one.
   */
  public TextItem(String text, String plainText, String extra, byte b) {
    this(text, plainText, extra);
  }

  public TextItem(int type, String text, String plainText, String extra, int level) {
    this.type = type;
    this.level = level;
    this.text = text;
    this.plainText = plainText;
    this.extra = extra;
  }

  @Override
  public final String getText() {
    return text;
  }

  @Override
  public final void setContent(String content) {
    this.content = content;
  }

  @Override
  public final int getType() {
    return type;
  }

  @Override
  public final String getExtra() {
    return extra;
  }

  @Override
  public final int getLevel() {
    return level;
  }

  // Type 0 shows the plain text; any other type shows the content in red.
  @Override
  public final String getDisplayText() {
    // With type 1 and content "x" the result is <font color="#FF0000">x</font>; if setContent was
    // never called, %s prints "null".
    return type == 0 ? plainText : String.format("<font color=\"#FF0000\">%s</font>", new Object[]{content});
  }

  @Override
  public final String toString() {
    return text + "," + plainText + "," + extra;
  }
}
