/*
 * Unescapes backslash sequences in text and re-indents compact JSON for display. convertUnicode
 * walks the string once, turning a backslash-u with four hex digits into one char and backslash t,
 * r, n or f into control characters. format inserts newlines and tab indents by tracking nesting
 * depth and whether it is inside a quoted string, and takes its tabs from getIndent.
 */
package com.example.common.utils;

/***
 * unicode转中文
 */
public class UnicodeUtils {

    /**
     * 为格式化json字符串准备的函数
     */
    public static String getIndent(int n) {
        // Returns n tabs; zero or a negative n gives an empty string, so a negative level in
        // format adds no indent.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < n; i++) {
            sb.append('\t');
        }
        return sb.toString();
    }

    /**
     *  转码
     */
    public static String convertUnicode(String dataStr) {
        int index = 0;
        int len = dataStr.length();
        StringBuffer buffer = new StringBuffer(len);

        // Non-backslash chars are copied as they are. After a backslash, the next char picks the
        // escape; a trailing backslash, or fewer than four chars after the u, makes charAt throw
        // StringIndexOutOfBoundsException.
        while (index < len) {
            char c = dataStr.charAt(index++);
            if (c != '\\') {
                buffer.append(c);
                continue;
            } else {
                {
                    char ch = dataStr.charAt(index++);
                    if (ch == 'u') {
                        int value = 0;
                        for (int i = 0; i < 4; i++) {
                            ch = dataStr.charAt(index++);
                            switch (ch) {
                                case '0':
                                case '1':
                                case '2':
                                case '3':
                                case '4':
                                case '5':
                                case '6':
                                case '7':
                                case '8':
                                case '9':
                                    // Each hex digit shifts the running value left by four bits,
                                    // so the digits 0, 0, 4, 1 give 0x41, which is appended as
                                    // 'A'.
                                    value = (value << 4) + ch - '0';
                                    break;
                                case 'a':
                                case 'b':
                                case 'c':
                                case 'd':
                                case 'e':
                                case 'f':
                                    value = (value << 4) + 10 + ch - 'a';
                                    break;
                                case 'A':
                                case 'B':
                                case 'C':
                                case 'D':
                                case 'E':
                                case 'F':
                                    value = (value << 4) + 10 + ch - 'A';
                                    break;
                                default:
                                    // Any non-hex char among the four digits rejects the whole
                                    // input.
                                    throw new IllegalArgumentException(
                                            "Malformed   \\uxxxx   encoding.");
                            }
                        }
                        buffer.append((char) value);
                    } else if (ch == 't') {
                        c = '\t';
                        buffer.append(c);
                    } else if (ch == 'r') {
                        c = '\r';
                        buffer.append(c);
                    } else if (ch == 'n') {
                        c = '\n';
                        buffer.append(c);
                    } else if (ch == 'f') {
                        c = '\f';
                        buffer.append(c);
                    } else {
                        // Unrecognized escapes keep only the escaped char, so a backslash before a
                        // quote yields the quote and a backslash before b yields b.
                        buffer.append(ch);
                    }
                }

            }
        }
        return buffer.toString();
    }

    /**
     * 根据不同的格式输出不同的json格式
     */
    public static String format(String input) {
        int level = 0;
        boolean inString = false;
        boolean escaped = false;
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);

            // Indentation is added lazily, before the first char after a newline; level > 0 is
            // checked first, so charAt never runs on an empty buffer.
            if (!inString && level > 0 && '\n' == stringBuffer.charAt(stringBuffer.length() - 1)) {
                stringBuffer.append(getIndent(level));
            }
            // Quoted text is copied unchanged, so braces or commas inside string values don't
            // change the layout; escaped marks a backslash so that an escaped quote does not end
            // the string.
            if (inString || c == '"') {
                stringBuffer.append(c);
                if (escaped) {
                    escaped = false;
                } else if (c == '\\') {
                    escaped = true;
                } else if (c == '"') {
                    inString = !inString;
                }
                continue;
            }
            switch (c) {
                case '{':
                case '[':
                    // Openers and commas end the line, and the next char gets the indent for the
                    // current level.
                    stringBuffer.append(c + "\n");
                    level++;
                    break;
                case ',':
                    stringBuffer.append(c + "\n");
                    break;
                case '}':
                case ']':
                    // Closers go on their own line at the reduced level: {"a":[1,2]} becomes {,
                    // then tab "a":[, then two tabs 1, then two tabs 2, then tab ], then }, each
                    // on its own line.
                    stringBuffer.append("\n");
                    level--;
                    stringBuffer.append(getIndent(level));
                    stringBuffer.append(c);
                    break;
                // Every other char, including whitespace already in the input, is copied
                // unchanged.
                default:
                    stringBuffer.append(c);
                    break;
            }
        }
        return stringBuffer.toString();
    }
}
