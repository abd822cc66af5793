/*
 * Tests whether a whole string matches a regular expression. matches() requires the entire input
 * to fit the pattern, so "a1" fails against "\\d" while "1" passes.
 */
package com.dravitro.mark.gglibrary.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PartenMatch {
    public static final String D6 = "";
    public static final String CAR = "";
    public static final String TEL = "";

    public static Boolean isMatch(String msg, String reg){
        Boolean status = false;
        // The pattern is compiled again on every call, and an invalid reg throws
        // PatternSyntaxException.
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(msg);
        if(matcher.matches()){
            status = true;
        } else {
            status = false;
        }
        return status;
    }
}
