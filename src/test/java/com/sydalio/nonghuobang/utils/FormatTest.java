/*
 * Pins the exact strings the formatting helpers produce, including what null input gives.
 */
package com.sydalio.nonghuobang.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.sydalio.nonghuobang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Money, date and distance texts, and bank card looks, as lists and details show them. */
@RunWith(RobolectricTestRunner.class)
public class FormatTest {

    @Test
    public void moneyHasTwoDecimals() {
        assertEquals("12.50", BigDecimalUtils.formatMoney(12.5));
        assertEquals("0.50", BigDecimalUtils.formatMoney(0.5));
        // Money always shows two decimals, zero included. The nullable variant gives an empty
        // string for null.
        assertEquals("0.00", BigDecimalUtils.formatMoney(0));
        assertEquals("", BigDecimalUtils.formatMoneyNullable(null));
        assertEquals("3012.00", BigDecimalUtils.formatMoneyNullable(3012d));
    }

    @Test
    public void datesAreRewrittenBetweenPatterns() {
        assertEquals("2018年05月02日 08:30",
                DateUtils.convertDateFormat("2018-05-02 08:30:00", DateUtils.dateTimePattern, DateUtils.chineseDateTimeHm));
        assertEquals("", DateUtils.convertDateFormat(null, DateUtils.dateTimePattern, DateUtils.ymdPattern));
        assertEquals("05月02日", DateUtils.formatDateStyle("2018-05-02", 2));
        // Style 2 keeps only month and day. Style 3 rewrites the date into the Chinese pattern and
        // drops the seconds.
        assertEquals("2018年05月02日 08:30", DateUtils.formatDateStyle("2018-05-02 08:30:59", 3));
    }

    @Test
    public void distancesInMetresBelowOneKilometre() {
        // Inputs are kilometres: 0.0004 km is 0.4 m yet prints as 1m, and 1.26 km rounds to one
        // decimal, giving 1.3km.
        assertEquals("1m", DistanceFormatUtils.formatDistance(0.0004));
        assertEquals("1.3km", DistanceFormatUtils.formatDistance(1.26));
        assertEquals("<500m", DistanceFormatUtils.formatShortDistance(0.3));
        assertEquals("3km", DistanceFormatUtils.formatKmFixed(3));
        assertEquals("1m", DistanceFormatUtils.getDistanceText(116.4, 39.9, 116.4, 39.9));
        // The same point gives the 1m floor. One degree of latitude apart gives 111.3km, which
        // fits a great-circle distance on a sphere of about 6378 km radius.
        assertEquals("111.3km", DistanceFormatUtils.getDistanceText(116.4, 39.9, 116.4, 40.9));
    }

    @Test
    public void bankCardsLookByBankName() {
        assertEquals(R.drawable.pic_bankcard_green, BankCardUtils.getCardColor("农业银行"));
        // An unknown bank falls back to the colour resource bank99 rather than a card drawable,
        // and a null name gives the bank99 logo. Every name in getBankNames has its own card look.
        assertEquals(R.color.bank99, BankCardUtils.getCardColor("某某银行"));
        assertEquals(R.drawable.bank99, BankCardUtils.getBankLogo(null));
        for (String bank : BankCardUtils.getBankNames()) {
            assertNotEquals(bank, R.color.bank99, BankCardUtils.getCardColor(bank));
        }
    }
}
