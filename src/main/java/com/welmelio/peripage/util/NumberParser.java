/*
 * Splits a string around its last run of digits by scanning from the end and building both holders
 * backwards before reversing them.
 */
package com.welmelio.peripage.util;

public abstract class NumberParser {
    // Splits off the last number in input: numberPartHolder receives its digits,
    // reNumberPartHolder the input with that number replaced by a "%0Nd" pattern.
    public static boolean splitTrailingNumber(
        String input,
        StringBuilder numberPartHolder,
        StringBuilder reNumberPartHolder
    ) {
        int endNumIndex = 0;
        // Example: "img12.png" scans g, n, p and the dot, then 2 and 1, and stops at g (index 2),
        // giving "g%d.png" and "12"; prefix "im" and width 02 then make "img%02d.png".
        for (int i = input.length() - 1; i >= 0; --i) {
			char c = input.charAt(i);
            if (Character.isDigit(c)) {
                if (numberPartHolder.length() == 0) {
                    reNumberPartHolder.append("d%");
                } else if (numberPartHolder.length() > 17) {
					reNumberPartHolder.append(c);
                    endNumIndex = i;
                    break;
                }
                numberPartHolder.append(c);
            } else {
                reNumberPartHolder.append(c);
                if (numberPartHolder.length() != 0) {
                    endNumIndex = i;
                    break;
                }
            }
        }
        // Both holders must start empty; on false, reNumberPartHolder is left holding the input
        // reversed.
        if (numberPartHolder.length() == 0) {
            return false;
        }
		reNumberPartHolder.reverse();
		numberPartHolder.reverse();
        if (endNumIndex != 0) {
            reNumberPartHolder.insert(0, input.substring(0, endNumIndex));
        }
        reNumberPartHolder.insert(reNumberPartHolder.indexOf("%d") + 1, "0" + numberPartHolder.length());
		return true;
    }
}
