/*
 * Password transformation that shows text as one repeated mask character. getTransformation wraps
 * the source in a view that keeps the source's length but returns the mask's first character at
 * every index.
 */
package com.sydalio.gridpasswordview;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class MaskTransformation extends PasswordTransformationMethod {

    String mask;

    /**
     * An empty mask makes every charAt call throw StringIndexOutOfBoundsException.
     */
    public MaskTransformation(String mask) {
        this.mask = mask;
    }
    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedSequence(source);
    }

    private class MaskedSequence implements CharSequence {

        private CharSequence source;

        public MaskedSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            return this.source.length();
        }

        @Override
        public char charAt(int index) {
            // every character is shown as the first character of the mask

                return mask.charAt(0);

        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // The slice of the source is wrapped again, so sub-sequences stay masked.
            return new MaskedSequence(source.subSequence(start, end));
        }
    }
}
