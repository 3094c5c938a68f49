/*
 * Wraps a single FaqBean whose only content is a text string. Both the wrapper field and the text
 * stay null until set.
 */
package com.sydalio.nonghuobang.beans;

public class FAQ {

    private FaqBean faq;

    public FaqBean getFaq() {
        return faq;
    }

    public void setFaq(FaqBean faq) {
        this.faq = faq;
    }

    public static class FaqBean {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

    }
}
