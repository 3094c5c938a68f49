/*
 * Wraps one notice whose only field is its content text. The outer object and the nested bean are
 * each null until set, so reading the content takes two null checks.
 */
package com.sydalio.nonghuobang.beans;

public class UserNotice {

    private UserNoticeBean userNotice;

    public UserNoticeBean getUserNotice() {
        return userNotice;
    }

    public void setUserNotice(UserNoticeBean userNotice) {
        this.userNotice = userNotice;
    }

    public static class UserNoticeBean {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

    }
}
