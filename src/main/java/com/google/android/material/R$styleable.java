/*
 * Holds public constant int arrays of resource IDs, one per styleable set. Each array is strictly
 * ascending, with every 0x0101xxxx value placed before every 0x7f03xxxx value. A field name spells
 * out the array's first and last values in decimal, with the second value added after And where
 * present, and a one-entry array is named attr plus its only value. Sets overlap freely, so the
 * same value, such as 0x7f0303db, appears in several arrays.
 */
package com.google.android.material;

public final class R$styleable
{

    /**
     * 0x10100d4 is 16842752 + 212 = 16842964, and 0x7f03045e is 2130903040 + 1118 = 2130904158,
     * which are the two numbers in the name.
     */
    public static final int[] attrs16842964To2130904158 = new int[]{
        0x10100d4,
        0x101048f,
        0x1010540,
        0x7f0301a5,
        0x7f0301be,
        0x7f0302c1,
        0x7f0302c2,
        0x7f03045e
    };
    /**
     * Three consecutive values, 0x7f0302bb to 0x7f0302bd, which is 2130903739 to 2130903741.
     */
    public static final int[] attrs2130903739To2130903741 = new int[]{
        0x7f0302bb,
        0x7f0302bc,
        0x7f0302bd
    };
    /**
     * Twelve entries that are not a continuous run: the name gives only the ends, 0x7f030049
     * (2130903113) and 0x7f030524 (2130904356).
     */
    public static final int[] attrs2130903113To2130904356 = new int[]{
        0x7f030049,
        0x7f030053,
        0x7f030054,
        0x7f030056,
        0x7f030057,
        0x7f030058,
        0x7f03022e,
        0x7f03022f,
        0x7f030328,
        0x7f03037c,
        0x7f030523,
        0x7f030524
    };
    /**
     * One 0x0101 value, 0x1010139 = 16843065, comes first, followed by eight 0x7f03 values up to
     * 0x7f030511 = 2130904337.
     */
    public static final int[] attrs16843065To2130904337 = new int[]{
        0x1010139,
        0x7f030223,
        0x7f030243,
        0x7f03033a,
        0x7f0303e7,
        0x7f0303e9,
        0x7f030509,
        0x7f03050c,
        0x7f030511
    };
    /**
     * Opens with 0x7f030051 (2130903121) and contains the contiguous run 0x7f0301d0 to 0x7f0301d6.
     */
    public static final int[] attrs2130903121To2130904006 = new int[]{
        0x7f030051,
        0x7f0301a5,
        0x7f0301d0,
        0x7f0301d1,
        0x7f0301d2,
        0x7f0301d3,
        0x7f0301d4,
        0x7f0301d5,
        0x7f0301d6,
        0x7f030226,
        0x7f030331,
        0x7f030375,
        0x7f030388,
        0x7f03038a,
        0x7f03038b,
        0x7f0303c6
    };
    public static final int[] attrs16843072To2130903634 = new int[]{
        0x1010140,
        0x7f030252
    };
    /**
     * Named by its first two values, 16843039 (0x101011f) and 16843040 (0x1010120), and then its
     * last, 0x7f0303e3 = 2130904035.
     */
    public static final int[] attrs16843039And16843040To2130904035 = new int[]{
        0x101011f,
        0x1010120,
        0x1010440,
        0x7f030051,
        0x7f03005f,
        0x7f030060,
        0x7f030061,
        0x7f030062,
        0x7f030063,
        0x7f030065,
        0x7f030066,
        0x7f030067,
        0x7f030213,
        0x7f0302f0,
        0x7f0302f1,
        0x7f0302f2,
        0x7f030388,
        0x7f03038a,
        0x7f03038b,
        0x7f03038e,
        0x7f0303db,
        0x7f0303e3
    };
    /**
     * 0x7f0300af is absent between 0x7f0300ae and 0x7f0300b0, so later positions are not simple
     * offsets from the first 0x7f03 entry.
     */
    public static final int[] attrs16843071To2130903369 = new int[]{
        0x101013f,
        0x1010140,
        0x7f0300ac,
        0x7f0300ad,
        0x7f0300ae,
        0x7f0300b0,
        0x7f0300b1,
        0x7f0300b2,
        0x7f030143,
        0x7f030144,
        0x7f030146,
        0x7f030147,
        0x7f030149
    };
    /**
     * Seven 0x0101 values, starting at 0x1010034 = 16842804, come before thirty-five 0x7f03 values
     * ending at 0x7f0304d1 = 2130904273.
     */
    public static final int[] attrs16842804To2130904273 = new int[]{
        0x1010034,
        0x1010095,
        0x1010098,
        0x10100ab,
        0x101011f,
        0x101014f,
        0x10101e5,
        0x7f0300c6,
        0x7f0300c7,
        0x7f0300cb,
        0x7f0300cc,
        0x7f0300cf,
        0x7f0300d0,
        0x7f0300d1,
        0x7f0300d3,
        0x7f0300d4,
        0x7f0300d5,
        0x7f0300d6,
        0x7f0300d7,
        0x7f0300d8,
        0x7f0300d9,
        0x7f0300de,
        0x7f0300df,
        0x7f0300e0,
        0x7f0300e2,
        0x7f0300f0,
        0x7f0300f1,
        0x7f0300f2,
        0x7f0300f3,
        0x7f0300f4,
        0x7f0300f5,
        0x7f0300f6,
        0x7f0301b3,
        0x7f030224,
        0x7f030232,
        0x7f030236,
        0x7f0303c8,
        0x7f0303db,
        0x7f0303e3,
        0x7f0303eb,
        0x7f0304c2,
        0x7f0304d1
    };
    /**
     * The name's last value, 2130903279, is 0x7f0300ef. The values 0x7f0300ed and 0x7f0300ee lie
     * between the two entries but belong to other arrays here.
     */
    public static final int[] attrs2130903276To2130903279 = new int[]{
        0x7f0300ec,
        0x7f0300ef
    };
    public static final int[] attrs2130903277To2130904025 = new int[]{
        0x7f0300ed,
        0x7f030317,
        0x7f0303d9
    };
    public static final int[] attrs2130903290To2130904047 = new int[]{
        0x7f0300fa,
        0x7f0301a5,
        0x7f0301c9,
        0x7f030224,
        0x7f0303eb,
        0x7f0303ef
    };
    public static final int[] attrs2130903133To2130903134 = new int[]{
        0x7f03005d,
        0x7f03005e
    };
    /**
     * 0x101000e is 16842752 + 14 = 16842766, and the last entry, 0x7f030520, is 2130903040 + 1312
     * = 2130904352.
     */
    public static final int[] attrs16842766To2130904352 = new int[]{
        0x101000e,
        0x7f030051,
        0x7f030052,
        0x7f03006b,
        0x7f0301a5,
        0x7f0301b3,
        0x7f0301d7,
        0x7f0301d8,
        0x7f030224,
        0x7f030230,
        0x7f03032a,
        0x7f0303af,
        0x7f0303c8,
        0x7f0303db,
        0x7f0303e3,
        0x7f0303eb,
        0x7f030520
    };
    /**
     * Repeats only the first entry of attrs2130903133To2130903134.
     */
    public static final int[] attr2130903133 = new int[]{
        0x7f03005d
    };
    public static final int[] attrs16843017To2130903566 = new int[]{
        0x1010109,
        0x1010200,
        0x7f03020e
    };
    /**
     * These seven values also appear, in the same order, near the end of
     * attrs16843039And16843040To2130904035.
     */
    public static final int[] attrs2130903792To2130903950 = new int[]{
        0x7f0302f0,
        0x7f0302f1,
        0x7f0302f2,
        0x7f030388,
        0x7f03038a,
        0x7f03038b,
        0x7f03038e
    };
    public static final int[] attrs2130903617To2130903621 = new int[]{
        0x7f030241,
        0x7f030245
    };
    /**
     * Four consecutive values, so index i holds 0x7f03004a + i.
     */
    public static final int[] attrs2130903114To2130903117 = new int[]{
        0x7f03004a,
        0x7f03004b,
        0x7f03004c,
        0x7f03004d
    };
    public static final int[] attrs16843296To2130904051 = new int[]{
        0x1010220,
        0x101048c,
        0x7f0303f0,
        0x7f0303f1,
        0x7f0303f2,
        0x7f0303f3
    };
    /**
     * Shares its first value, 16842964, with attrs16842964To2130904158, so only the last value,
     * 0x7f0304fb = 2130904315, tells the two names apart.
     */
    public static final int[] attrs16842964To2130904315 = new int[]{
        0x10100d4,
        0x10101b7,
        0x10101b8,
        0x10101b9,
        0x10101ba,
        0x10101e5,
        0x7f030051,
        0x7f030052,
        0x7f030153,
        0x7f0301a5,
        0x7f030231,
        0x7f030233,
        0x7f030234,
        0x7f030235,
        0x7f030237,
        0x7f030238,
        0x7f0303c8,
        0x7f0303db,
        0x7f0303e3,
        0x7f030460,
        0x7f030461,
        0x7f0304fb
    };
    public static final int[] attrs2130903236To2130904054 = new int[]{
        0x7f0300c4,
        0x7f0303d8,
        0x7f0303f6
    };
    /**
     * Ends with three consecutive values, 0x7f030544 to 0x7f030546, the last being 2130904390.
     */
    public static final int[] attrs16843277To2130904390 = new int[]{
        0x101020d,
        0x7f030177,
        0x7f030178,
        0x7f030179,
        0x7f03017a,
        0x7f03037b,
        0x7f0303b9,
        0x7f030544,
        0x7f030545,
        0x7f030546
    };
    /**
     * The four values 0x10101b7 to 0x10101ba also appear in attrs16842964To2130904315, right after
     * its 0x10100d4.
     */
    public static final int[] attrs16843191To2130903657 = new int[]{
        0x10101b7,
        0x10101b8,
        0x10101b9,
        0x10101ba,
        0x7f030250,
        0x7f03025c,
        0x7f03025d,
        0x7f030264,
        0x7f030265,
        0x7f030269
    };
    public static final int[] attrs16843237To2130904161 = new int[]{
        0x10101e5,
        0x7f0300af,
        0x7f0300c6,
        0x7f0300c8,
        0x7f0300c9,
        0x7f0300ca,
        0x7f0300cb,
        0x7f0303c8,
        0x7f0303db,
        0x7f0303e3,
        0x7f030457,
        0x7f030460,
        0x7f030461
    };
    /**
     * Holds both entries of attrs2130903195To2130904353, 0x7f03009b and 0x7f030521, among its ten
     * 0x7f03 values.
     */
    public static final int[] attrs16843015To2130904353 = new int[]{
        0x1010107,
        0x7f030092,
        0x7f030094,
        0x7f030096,
        0x7f030097,
        0x7f03009b,
        0x7f0300be,
        0x7f0300cd,
        0x7f0301b4,
        0x7f0301ba,
        0x7f030521
    };
    public static final int[] attrs2130903431To2130903669 = new int[]{
        0x7f030187,
        0x7f030189,
        0x7f03018a,
        0x7f03018c,
        0x7f030275
    };
    public static final int[] attrs2130903195To2130904353 = new int[]{
        0x7f03009b,
        0x7f030521
    };
    /**
     * Only 0x7f0303db and 0x7f0303e3, a pair that also appears inside several larger arrays in
     * this class.
     */
    public static final int[] attrs2130904027To2130904035 = new int[]{
        0x7f0303db,
        0x7f0303e3
    };
    public static final int[] attrs2130904282To2130904335 = new int[]{
        0x7f0304da,
        0x7f0304db,
        0x7f0304dc,
        0x7f03050d,
        0x7f03050e,
        0x7f03050f
    };
    public static final int[] attrs16843958To2130903751 = new int[]{
        0x10104b6,
        0x101057f,
        0x7f0302c7
    };
    /**
     * Differs from attrs16843958To2130903751 only in its first value, 0x1010034 instead of
     * 0x10104b6, so the two names share the end 2130903751.
     */
    public static final int[] attrs16842804To2130903751 = new int[]{
        0x1010034,
        0x101057f,
        0x7f0302c7
    };
    public static final int[] attrs2130903278To2130903660 = new int[]{
        0x7f0300ee,
        0x7f03026c
    };
    /**
     * 0x7f0302da is 2130903770 and 0x7f0304ed is 2130904301.
     */
    public static final int[] attrs2130903770To2130904301 = new int[]{
        0x7f0302da,
        0x7f0302dc,
        0x7f030375,
        0x7f030469,
        0x7f0304ed
    };
    /**
     * Three 0x0101 values come first, then 0x7f0302ef and 0x7f0303db, and the last of these,
     * 2130904027, ends the name.
     */
    public static final int[] attrs16843093To2130904027 = new int[]{
        0x1010155,
        0x1010159,
        0x10101a5,
        0x7f0302ef,
        0x7f0303db
    };
    /**
     * Opens with the same two values as attrs2130903121To2130904006, 0x7f030051 and 0x7f0301a5,
     * and then diverges.
     */
    public static final int[] attrs2130903121To2130903856 = new int[]{
        0x7f030051,
        0x7f0301a5,
        0x7f03024e,
        0x7f03024f,
        0x7f030254,
        0x7f030255,
        0x7f030259,
        0x7f03025a,
        0x7f03025b,
        0x7f030267,
        0x7f030268,
        0x7f030269,
        0x7f030273,
        0x7f030330
    };
    public static final int[] attr2130903831 = new int[]{
        0x7f030317
    };
    /**
     * 0x7f030064 is 2130903040 + 100 = 2130903140.
     */
    public static final int[] attr2130903140 = new int[]{
        0x7f030064
    };
    /**
     * Ten entries over an eleven-value span: 0x7f030153 is skipped, so from index 5 on, entry i is
     * 0x7f03014e + i + 1.
     */
    public static final int[] attrs2130903374To2130903384 = new int[]{
        0x7f03014e,
        0x7f03014f,
        0x7f030150,
        0x7f030151,
        0x7f030152,
        0x7f030154,
        0x7f030155,
        0x7f030156,
        0x7f030157,
        0x7f030158
    };
    /**
     * Starts with the seven consecutive values 0x7f030143 to 0x7f030149, of which
     * attrs16843071To2130903369 holds only five.
     */
    public static final int[] attrs2130903363To2130904161 = new int[]{
        0x7f030143,
        0x7f030144,
        0x7f030145,
        0x7f030146,
        0x7f030147,
        0x7f030148,
        0x7f030149,
        0x7f0303db,
        0x7f0303e3,
        0x7f030460,
        0x7f030461
    };
    /**
     * Named by its first two values, 16843039 and 0x7f03002c = 2130903084, and then its last,
     * 2130904035.
     */
    public static final int[] attrs16843039And2130903084To2130904035 = new int[]{
        0x101011f,
        0x7f03002c,
        0x7f030039,
        0x7f03004e,
        0x7f030051,
        0x7f030052,
        0x7f0301a5,
        0x7f030326,
        0x7f0303db,
        0x7f0303e3
    };
    /**
     * Its single entry, 0x7f030521, is the same value that ends attrs16843015To2130904353.
     */
    public static final int[] attr2130904353 = new int[]{
        0x7f030521
    };
    /**
     * Twenty-six entries over a twenty-eight-value span: 0x7f03048b and 0x7f03048d are absent, so
     * from index 22 on, an entry no longer equals 0x7f030475 plus its index.
     */
    public static final int[] attrs2130904181To2130904208 = new int[]{
        0x7f030475,
        0x7f030476,
        0x7f030477,
        0x7f030478,
        0x7f030479,
        0x7f03047a,
        0x7f03047b,
        0x7f03047c,
        0x7f03047d,
        0x7f03047e,
        0x7f03047f,
        0x7f030480,
        0x7f030481,
        0x7f030482,
        0x7f030483,
        0x7f030484,
        0x7f030485,
        0x7f030486,
        0x7f030487,
        0x7f030488,
        0x7f030489,
        0x7f03048a,
        0x7f03048c,
        0x7f03048e,
        0x7f03048f,
        0x7f030490
    };
    /**
     * Twelve 0x0101 values, including the run 0x1010161 to 0x1010164, come before four 0x7f03
     * values.
     */
    public static final int[] attrs16842901To2130904268 = new int[]{
        0x1010095,
        0x1010096,
        0x1010097,
        0x1010098,
        0x101009a,
        0x101009b,
        0x1010161,
        0x1010162,
        0x1010163,
        0x1010164,
        0x10103ac,
        0x1010585,
        0x7f030202,
        0x7f03020b,
        0x7f030495,
        0x7f0304cc
    };
    /**
     * 0x7f0304c7 is 2130903040 + 1223 = 2130904263.
     */
    public static final int[] attr2130904263 = new int[]{
        0x7f0304c7
    };
    /**
     * The largest set here, with 67 entries: seven 0x0101 values starting at 0x101000e = 16842766,
     * then 0x7f03 values running up to 0x7f03046f = 2130904175.
     */
    public static final int[] attrs16842766To2130904175 = new int[]{
        0x101000e,
        0x101009a,
        0x101011f,
        0x101013f,
        0x1010150,
        0x1010157,
        0x101015a,
        0x7f030073,
        0x7f030074,
        0x7f030075,
        0x7f030076,
        0x7f030077,
        0x7f030078,
        0x7f030079,
        0x7f03007a,
        0x7f03007b,
        0x7f03007c,
        0x7f03007d,
        0x7f03015a,
        0x7f03015b,
        0x7f03015c,
        0x7f03015d,
        0x7f03015e,
        0x7f03015f,
        0x7f0301ab,
        0x7f0301ac,
        0x7f0301ad,
        0x7f0301ae,
        0x7f0301af,
        0x7f0301b0,
        0x7f0301b5,
        0x7f0301b6,
        0x7f0301b7,
        0x7f0301b8,
        0x7f0301b9,
        0x7f0301bb,
        0x7f0301bc,
        0x7f0301bf,
        0x7f03021f,
        0x7f030220,
        0x7f030221,
        0x7f030222,
        0x7f030227,
        0x7f030228,
        0x7f030229,
        0x7f03022a,
        0x7f030392,
        0x7f030393,
        0x7f030394,
        0x7f030395,
        0x7f030396,
        0x7f03039f,
        0x7f0303a0,
        0x7f0303a1,
        0x7f0303ab,
        0x7f0303ac,
        0x7f0303ad,
        0x7f0303db,
        0x7f0303e3,
        0x7f03044f,
        0x7f030450,
        0x7f030451,
        0x7f030452,
        0x7f030453,
        0x7f03046d,
        0x7f03046e,
        0x7f03046f
    };
    public static final int[] attrs16842804To2130903474 = new int[]{
        0x1010034,
        0x7f0301b1,
        0x7f0301b2
    };
    /**
     * This is the last of four arrays that open with 0x1010034 = 16842804, and its final value,
     * 0x7f030051 = 2130903121, is what sets its name apart.
     */
    public static final int[] attrs16842804To2130903121 = new int[]{
        0x1010034,
        0x1010098,
        0x10100d5,
        0x10100f6,
        0x101013f,
        0x1010140,
        0x101014f,
        0x7f030051
    };
}
