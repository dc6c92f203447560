package com.nortevik.wms.utils;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Input filters for edit texts.
 */
public class InputEditText {

    /**
     * A filter that drops emoji (pictographs, dingbats, flags, skin-tone modifiers and the joiner
     * and variation characters that build emoji sequences) from typed or pasted text. Everything
     * else, including ordinary symbols such as @ # $ % & *, passes.
     */
    public static InputFilter getEditTextFilterEmoji() {
        return (source, start, end, dest, dstart, dend) -> {
            SpannableStringBuilder kept = null;
            int i = start;
            while (i < end) {
                int codePoint = Character.codePointAt(source, i);
                int length = Character.charCount(codePoint);
                if (i + length > end) length = end - i;
                if (isEmoji(codePoint)) {
                    if (kept == null) {
                        kept = new SpannableStringBuilder();
                        kept.append(source, start, i);
                    }
                } else if (kept != null) {
                    kept.append(source, i, i + length);
                }
                i += length;
            }
            if (kept == null) return null; // nothing dropped: accept the text as typed
            return source instanceof Spanned ? kept : kept.toString();
        };
    }

    private static boolean isEmoji(int codePoint) {
        if (Character.getType(codePoint) == Character.SURROGATE) return true; // unpaired half
        if (codePoint > 0xFFFF) {
            int type = Character.getType(codePoint);
            // Pictographs, symbols, flags (regional indicators), skin tones and emoji tags.
            return type == Character.OTHER_SYMBOL || type == Character.MODIFIER_SYMBOL
                    || type == Character.FORMAT || (codePoint >= 0x1F000 && codePoint <= 0x1FAFF);
        }
        return (codePoint >= 0x2600 && codePoint <= 0x27BF)     // misc symbols, dingbats
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF) // stars, squares, arrows
                || (codePoint >= 0x231A && codePoint <= 0x23FF) // watch, hourglass, clocks
                || codePoint == 0x200D                          // zero-width joiner
                || codePoint == 0xFE0E || codePoint == 0xFE0F   // variation selectors
                || codePoint == 0x20E3                          // keycap
                || codePoint == 0x3030 || codePoint == 0x303D || codePoint == 0x3297 || codePoint == 0x3299;
    }
}
