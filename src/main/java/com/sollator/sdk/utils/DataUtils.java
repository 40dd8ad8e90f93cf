package com.sollator.sdk.utils;

import java.util.Locale;

public class DataUtils {


    public static double formatDouble2(double money) {
        // Rounds via text; Locale.US keeps the decimal point that parseDouble reads.
        return Double.parseDouble(String.format(Locale.US, "%.2f", money));
    }

}
