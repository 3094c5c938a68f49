package com.sydalio.gridpasswordview;

/**
 * Package-private, so only classes in com.sydalio.gridpasswordview can implement or reference it.
 */
interface PasswordView {

  /**
   * Clear display data
   */
  void clear();

  /**
   * update password type
   */
  void setPasswordType(PasswordType mType);

  /**
   * Set password displaying state
   */
  void setPasswordVisibility(boolean visible);

  /**
   * update displayed password text
   */
  void setPassword(String password);

  /**
   * @return the current password
   */
  String getPassWord();

  void refresh();

  /**
   * Set OnPasswordChangedListener
   */
  void setOnPasswordChangedListener(GridPasswordView.OnPasswordChangedListener listener);
}
