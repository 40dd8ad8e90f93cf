package com.sollator.sdk.utils;

import java.util.Locale;

public class DataUtils {


    public static double formatDouble2(double money) {
        // Rounds via text with the default locale; where the decimal separator is a comma,
        // parseDouble throws.
        return Double.parseDouble(String.format(Locale.getDefault(), "%.2f", money));
    }

}
