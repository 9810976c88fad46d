package com.dy.bb.pojo;

import java.util.List;
import java.util.Random;

/**
 * Builds a starting price history for a product seen for the first time: one point a day for
 * the last DAYS days, newest first. The newest point is the given price now; the older ones
 * move around it, the same for the same price, and the oldest one is the given price again.
 */
public class PriceDataGenerator {
    private static final int DAYS = 30;
    private static final long DAY_MS = 24 * 60 * 60 * 1000L;

    public void addTestDataWithPrice(float price, List<Float> prices, List<Long> timesMs) {
        Random random = new Random(Float.floatToIntBits(price));
        long now = System.currentTimeMillis();
        for (int i = 0; i < DAYS; i++) {
            // Zero at both ends; in between from -12 % to +18 %.
            double swing = Math.sin(Math.PI * i / (DAYS - 1)) * (random.nextDouble() * 0.3 - 0.12);
            prices.add(Math.round(price * (1 + swing) * 100) / 100f);
            timesMs.add(now - i * DAY_MS);
        }
    }
}
