/*
 * Pairs int arrays with named positions into them: a caller reads styleableNN[styleableNNIndexK]
 * to pick one entry, and a constant is only meaningful for the array named in its prefix. The
 * index constants are declared interleaved across arrays rather than grouped, and all of them come
 * before the arrays, so declaration order carries no meaning. Every constant's value equals the K
 * in its name and lies below its array's length, and every array lists its values in ascending
 * order. Some positions have no constant, so the constants alone do not give an array's length.
 */
package app.resources;

/**
 * Styleable attribute arrays; each styleableNNIndexK constant is the position
 * of an entry in the array styleableNN.
 */
public final class AttrIds {
    /**
     * Java inlines compile-time constants like this one into the classes that read them, so a
     * changed value takes effect only after those classes are recompiled. This is the sole
     * constant for styleable04; styleable04[3] is 2130903160.
     */
    public static final int styleable04Index3 = 3;

    /**
     * Selects styleable07[0], 2130903206; the matching styleable07Index1 is declared further down,
     * because constants for different arrays are interleaved.
     */
    public static final int styleable07Index0 = 0;

    public static final int styleable16Index10 = 10;

    public static final int styleable32Index2 = 2;

    /**
     * styleable35[29] is 2130903355; the constants for positions 0 to 28 of styleable35 are
     * declared later in the class than those from 29 onward.
     */
    public static final int styleable35Index29 = 29;

    public static final int styleable07Index1 = 1;

    public static final int styleable16Index11 = 11;

    public static final int styleable24Index0 = 0;

    public static final int styleable32Index3 = 3;

    public static final int styleable35Index30 = 30;

    public static final int styleable05Index0 = 0;

    public static final int styleable16Index12 = 12;

    public static final int styleable24Index1 = 1;

    public static final int styleable32Index4 = 4;

    public static final int styleable35Index31 = 31;

    public static final int styleable05Index1 = 1;

    public static final int styleable08Index0 = 0;

    public static final int styleable16Index13 = 13;

    public static final int styleable24Index2 = 2;

    public static final int styleable32Index5 = 5;

    public static final int styleable35Index32 = 32;

    public static final int styleable05Index2 = 2;

    public static final int styleable08Index1 = 1;

    public static final int styleable16Index14 = 14;

    public static final int styleable32Index6 = 6;

    public static final int styleable35Index33 = 33;

    public static final int styleable05Index3 = 3;

    public static final int styleable08Index2 = 2;

    public static final int styleable16Index15 = 15;

    public static final int styleable25Index0 = 0;

    public static final int styleable32Index7 = 7;

    public static final int styleable35Index34 = 34;

    public static final int styleable05Index4 = 4;

    public static final int styleable16Index16 = 16;

    public static final int styleable25Index1 = 1;

    public static final int styleable35Index35 = 35;

    public static final int styleable05Index5 = 5;

    public static final int styleable09Index0 = 0;

    /**
     * styleable16[19] is 2130903770; this value must stay below 21, the array's length, or a read
     * would throw ArrayIndexOutOfBoundsException.
     */
    public static final int styleable16Index19 = 19;

    public static final int styleable25Index2 = 2;

    public static final int styleable33Index0 = 0;

    public static final int styleable35Index36 = 36;

    public static final int styleable05Index6 = 6;

    public static final int styleable09Index1 = 1;

    public static final int styleable16Index20 = 20;

    public static final int styleable33Index1 = 1;

    public static final int styleable35Index37 = 37;

    public static final int styleable05Index7 = 7;

    public static final int styleable26Index0 = 0;

    public static final int styleable33Index2 = 2;

    public static final int styleable35Index38 = 38;

    public static final int styleable05Index8 = 8;

    public static final int styleable10Index0 = 0;

    public static final int styleable17Index0 = 0;

    public static final int styleable33Index3 = 3;

    public static final int styleable35Index39 = 39;

    public static final int styleable05Index9 = 9;

    public static final int styleable10Index1 = 1;

    public static final int styleable17Index1 = 1;

    public static final int styleable27Index0 = 0;

    public static final int styleable33Index4 = 4;

    public static final int styleable35Index40 = 40;

    public static final int styleable05Index10 = 10;

    public static final int styleable10Index2 = 2;

    public static final int styleable17Index2 = 2;

    public static final int styleable27Index1 = 1;

    public static final int styleable33Index5 = 5;

    public static final int styleable35Index41 = 41;

    public static final int styleable05Index11 = 11;

    public static final int styleable10Index3 = 3;

    public static final int styleable27Index2 = 2;

    public static final int styleable33Index6 = 6;

    public static final int styleable35Index42 = 42;

    public static final int styleable05Index12 = 12;

    public static final int styleable10Index4 = 4;

    /**
     * styleable18 has no Index0 constant, so this is its lowest named position; styleable18[1] is
     * 2130903302.
     */
    public static final int styleable18Index1 = 1;

    public static final int styleable27Index3 = 3;

    public static final int styleable33Index7 = 7;

    public static final int styleable35Index43 = 43;

    public static final int styleable05Index13 = 13;

    public static final int styleable10Index5 = 5;

    public static final int styleable18Index2 = 2;

    public static final int styleable27Index4 = 4;

    public static final int styleable33Index8 = 8;

    public static final int styleable35Index44 = 44;

    public static final int styleable05Index14 = 14;

    public static final int styleable10Index6 = 6;

    public static final int styleable18Index3 = 3;

    public static final int styleable27Index5 = 5;

    public static final int styleable33Index9 = 9;

    public static final int styleable35Index45 = 45;

    public static final int styleable05Index15 = 15;

    public static final int styleable10Index7 = 7;

    public static final int styleable18Index4 = 4;

    public static final int styleable27Index6 = 6;

    /**
     * styleable33[10] is 16843692; position 11, holding 16844165, has no constant, so the next one
     * is styleable33Index12.
     */
    public static final int styleable33Index10 = 10;

    public static final int styleable35Index46 = 46;

    public static final int styleable05Index16 = 16;

    public static final int styleable10Index8 = 8;

    public static final int styleable18Index6 = 6;

    public static final int styleable27Index7 = 7;

    public static final int styleable33Index12 = 12;

    public static final int styleable35Index47 = 47;

    public static final int styleable05Index17 = 17;

    public static final int styleable10Index9 = 9;

    public static final int styleable18Index7 = 7;

    public static final int styleable27Index8 = 8;

    public static final int styleable33Index14 = 14;

    public static final int styleable35Index48 = 48;

    public static final int styleable05Index18 = 18;

    public static final int styleable10Index10 = 10;

    public static final int styleable18Index8 = 8;

    public static final int styleable27Index9 = 9;

    public static final int styleable35Index49 = 49;

    public static final int styleable05Index19 = 19;

    public static final int styleable10Index11 = 11;

    public static final int styleable18Index9 = 9;

    public static final int styleable27Index10 = 10;

    public static final int styleable34Index0 = 0;

    public static final int styleable35Index50 = 50;

    public static final int styleable05Index20 = 20;

    public static final int styleable10Index12 = 12;

    public static final int styleable27Index11 = 11;

    public static final int styleable35Index51 = 51;

    public static final int styleable05Index21 = 21;

    /**
     * styleable10[15] is 2130903735, the same value that styleable05Index39 selects at a different
     * position in styleable05, so an index is only valid with its own array.
     */
    public static final int styleable10Index15 = 15;

    public static final int styleable19Index0 = 0;

    public static final int styleable27Index12 = 12;

    /**
     * styleable35[0] is 16842766, which is also styleable10[0]; both arrays start with their
     * smallest value because each array is in ascending order.
     */
    public static final int styleable35Index0 = 0;

    public static final int styleable35Index52 = 52;

    public static final int styleable05Index22 = 22;

    public static final int styleable10Index16 = 16;

    public static final int styleable19Index1 = 1;

    public static final int styleable27Index13 = 13;

    public static final int styleable35Index1 = 1;

    /**
     * First named position after the unnamed 53 and 54; styleable35[55] is 2130903756.
     */
    public static final int styleable35Index55 = 55;

    public static final int styleable05Index23 = 23;

    public static final int styleable19Index2 = 2;

    public static final int styleable27Index14 = 14;

    public static final int styleable35Index2 = 2;

    public static final int styleable35Index56 = 56;

    public static final int styleable05Index24 = 24;

    public static final int styleable11Index0 = 0;

    public static final int styleable19Index3 = 3;

    public static final int styleable27Index15 = 15;

    public static final int styleable35Index3 = 3;

    public static final int styleable35Index57 = 57;

    /**
     * styleable01[0] is 16842964, a value that also opens styleable16 and styleable27.
     */
    public static final int styleable01Index0 = 0;

    public static final int styleable05Index25 = 25;

    public static final int styleable19Index4 = 4;

    public static final int styleable27Index16 = 16;

    public static final int styleable35Index4 = 4;

    public static final int styleable35Index58 = 58;

    public static final int styleable01Index1 = 1;

    public static final int styleable05Index26 = 26;

    public static final int styleable12Index0 = 0;

    public static final int styleable19Index5 = 5;

    public static final int styleable27Index17 = 17;

    public static final int styleable35Index5 = 5;

    public static final int styleable35Index59 = 59;

    public static final int styleable01Index2 = 2;

    public static final int styleable05Index27 = 27;

    public static final int styleable12Index1 = 1;

    public static final int styleable19Index6 = 6;

    public static final int styleable27Index18 = 18;

    public static final int styleable35Index6 = 6;

    public static final int styleable35Index60 = 60;

    public static final int styleable01Index3 = 3;

    public static final int styleable05Index28 = 28;

    public static final int styleable19Index7 = 7;

    public static final int styleable27Index19 = 19;

    public static final int styleable35Index7 = 7;

    public static final int styleable35Index61 = 61;

    public static final int styleable01Index4 = 4;

    public static final int styleable05Index29 = 29;

    public static final int styleable13Index0 = 0;

    public static final int styleable19Index8 = 8;

    public static final int styleable27Index20 = 20;

    public static final int styleable35Index8 = 8;

    public static final int styleable35Index62 = 62;

    public static final int styleable01Index5 = 5;

    public static final int styleable05Index30 = 30;

    public static final int styleable13Index1 = 1;

    public static final int styleable19Index9 = 9;

    public static final int styleable35Index9 = 9;

    public static final int styleable01Index6 = 6;

    public static final int styleable05Index31 = 31;

    public static final int styleable13Index2 = 2;

    public static final int styleable28Index0 = 0;

    public static final int styleable35Index10 = 10;

    public static final int styleable36Index0 = 0;

    public static final int styleable01Index7 = 7;

    public static final int styleable05Index32 = 32;

    public static final int styleable20Index0 = 0;

    public static final int styleable35Index11 = 11;

    public static final int styleable36Index1 = 1;

    public static final int styleable05Index33 = 33;

    public static final int styleable14Index0 = 0;

    public static final int styleable20Index1 = 1;

    public static final int styleable29Index0 = 0;

    public static final int styleable35Index12 = 12;

    public static final int styleable36Index2 = 2;

    public static final int styleable02Index0 = 0;

    public static final int styleable05Index34 = 34;

    public static final int styleable14Index1 = 1;

    public static final int styleable20Index2 = 2;

    public static final int styleable35Index13 = 13;

    public static final int styleable02Index1 = 1;

    public static final int styleable05Index35 = 35;

    public static final int styleable14Index2 = 2;

    public static final int styleable20Index3 = 3;

    public static final int styleable30Index0 = 0;

    public static final int styleable35Index14 = 14;

    public static final int styleable05Index36 = 36;

    public static final int styleable14Index3 = 3;

    public static final int styleable20Index4 = 4;

    public static final int styleable35Index15 = 15;

    public static final int styleable03Index0 = 0;

    public static final int styleable05Index37 = 37;

    public static final int styleable20Index5 = 5;

    public static final int styleable31Index0 = 0;

    public static final int styleable35Index16 = 16;

    public static final int styleable03Index1 = 1;

    /**
     * styleable05[39] is 2130903735; position 38 is skipped in the naming, so no constant here
     * selects that entry.
     */
    public static final int styleable05Index39 = 39;

    public static final int styleable15Index0 = 0;

    public static final int styleable20Index6 = 6;

    public static final int styleable31Index1 = 1;

    public static final int styleable35Index17 = 17;

    public static final int styleable03Index2 = 2;

    public static final int styleable05Index40 = 40;

    /**
     * styleable20[10] is 2130903770, the same value that styleable16Index19 selects.
     */
    public static final int styleable20Index10 = 10;

    public static final int styleable31Index2 = 2;

    public static final int styleable35Index18 = 18;

    public static final int styleable03Index3 = 3;

    public static final int styleable05Index41 = 41;

    public static final int styleable16Index0 = 0;

    public static final int styleable20Index11 = 11;

    public static final int styleable31Index3 = 3;

    public static final int styleable35Index19 = 19;

    public static final int styleable03Index4 = 4;

    public static final int styleable16Index1 = 1;

    public static final int styleable31Index4 = 4;

    public static final int styleable35Index20 = 20;

    public static final int styleable03Index5 = 5;

    public static final int styleable06Index0 = 0;

    public static final int styleable16Index2 = 2;

    public static final int styleable21Index0 = 0;

    public static final int styleable31Index5 = 5;

    public static final int styleable35Index21 = 21;

    public static final int styleable03Index6 = 6;

    public static final int styleable06Index1 = 1;

    public static final int styleable16Index3 = 3;

    public static final int styleable21Index1 = 1;

    public static final int styleable31Index6 = 6;

    public static final int styleable35Index22 = 22;

    public static final int styleable03Index7 = 7;

    public static final int styleable06Index2 = 2;

    public static final int styleable16Index4 = 4;

    public static final int styleable31Index7 = 7;

    public static final int styleable35Index23 = 23;

    public static final int styleable03Index8 = 8;

    public static final int styleable06Index3 = 3;

    public static final int styleable16Index5 = 5;

    public static final int styleable22Index0 = 0;

    public static final int styleable31Index8 = 8;

    public static final int styleable35Index24 = 24;

    public static final int styleable03Index9 = 9;

    public static final int styleable06Index4 = 4;

    public static final int styleable16Index6 = 6;

    public static final int styleable22Index1 = 1;

    public static final int styleable31Index9 = 9;

    public static final int styleable35Index25 = 25;

    public static final int styleable03Index10 = 10;

    public static final int styleable06Index5 = 5;

    public static final int styleable16Index7 = 7;

    public static final int styleable35Index26 = 26;

    public static final int styleable03Index11 = 11;

    public static final int styleable06Index6 = 6;

    public static final int styleable16Index8 = 8;

    public static final int styleable23Index0 = 0;

    public static final int styleable32Index0 = 0;

    public static final int styleable35Index27 = 27;

    public static final int styleable16Index9 = 9;

    public static final int styleable23Index1 = 1;

    public static final int styleable32Index1 = 1;

    public static final int styleable35Index28 = 28;

    /**
     * Eight entries at positions 0 through 7, each with a constant; styleable01Index3 selects
     * 2130903340, a value that also appears in styleable10, styleable16, styleable27 and
     * styleable32 at other positions.
     */
    public static final int[] styleable01 = new int[] { 16842964, 16843919, 16844096, 2130903340, 2130903360, 2130903559, 2130903560, 2130903768 };

    /**
     * Two entries, both covered by styleable02Index0 and styleable02Index1.
     */
    public static final int[] styleable02 = new int[] { 2130903557, 2130903558 };

    /**
     * Thirteen entries; the constants run from styleable03Index0 to styleable03Index11, so
     * position 12, holding 2130903729, has none.
     */
    public static final int[] styleable03 = new int[] { 16843840, 2130903107, 2130903118, 2130903119, 2130903120, 2130903121, 2130903122, 2130903124, 2130903125, 2130903126, 2130903418, 2130903726, 2130903729 };

    /**
     * Thirteen entries, of which only position 3 has a named constant; the other twelve positions
     * have none.
     */
    public static final int[] styleable04 = new int[] { 16843071, 16843072, 2130903159, 2130903160, 2130903161, 2130903163, 2130903164, 2130903165, 2130903262, 2130903263, 2130903265, 2130903266, 2130903268 };

    /**
     * Forty-two entries at positions 0 to 41; every position has a constant except 38, whose value
     * 2130903729 follows 2130903726 at position 37.
     */
    public static final int[] styleable05 = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903171, 2130903172, 2130903175, 2130903176, 2130903178, 2130903179, 2130903180, 2130903182, 2130903183, 2130903184, 2130903185, 2130903186, 2130903187, 2130903188, 2130903193, 2130903194, 2130903195, 2130903197, 2130903210, 2130903211, 2130903212, 2130903213, 2130903214, 2130903215, 2130903216, 2130903351, 2130903429, 2130903441, 2130903445, 2130903710, 2130903726, 2130903729, 2130903735, 2130903842, 2130903846 };

    /**
     * Seven entries, each with a constant from styleable06Index0 to styleable06Index6.
     */
    public static final int[] styleable06 = new int[] { 2130903170, 2130903189, 2130903190, 2130903191, 2130903724, 2130903741, 2130903742 };

    public static final int[] styleable07 = new int[] { 2130903206, 2130903209 };

    /**
     * Three entries at positions 0 to 2, each named.
     */
    public static final int[] styleable08 = new int[] { 2130903207, 2130903605, 2130903725 };

    /**
     * Two entries; the first, 2130903116, is also the single entry of styleable11, where it
     * likewise sits at position 0.
     */
    public static final int[] styleable09 = new int[] { 2130903116, 2130903117 };

    /**
     * Seventeen entries; positions 13 and 14, holding 2130903726 and 2130903729, have no constant,
     * so the named positions jump from 12 to 15.
     */
    public static final int[] styleable10 = new int[] { 16842766, 2130903107, 2130903108, 2130903127, 2130903340, 2130903351, 2130903376, 2130903377, 2130903429, 2130903439, 2130903615, 2130903694, 2130903710, 2130903726, 2130903729, 2130903735, 2130903906 };

    /**
     * One entry, so styleable11Index0 is its only valid position; any index above 0 would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] styleable11 = new int[] { 2130903116 };

    public static final int[] styleable12 = new int[] { 2130903480, 2130903563 };

    public static final int[] styleable13 = new int[] { 16843017, 16843264, 2130903415 };

    /**
     * Four consecutive values at positions 0 to 3, each named.
     */
    public static final int[] styleable14 = new int[] { 2130903100, 2130903101, 2130903102, 2130903103 };

    public static final int[] styleable15 = new int[] { 16843296 };

    /**
     * Twenty-one entries; positions 17 and 18 have no constant, so styleable16Index16 is followed
     * by styleable16Index19.
     */
    public static final int[] styleable16 = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903107, 2130903108, 2130903278, 2130903340, 2130903440, 2130903442, 2130903443, 2130903444, 2130903446, 2130903447, 2130903710, 2130903726, 2130903729, 2130903770, 2130903771 };

    public static final int[] styleable17 = new int[] { 2130903169, 2130903724, 2130903742 };

    /**
     * Ten entries; positions 0 and 5 have no constant, so the named positions are 1 to 4 and 6 to
     * 9.
     */
    public static final int[] styleable18 = new int[] { 16843277, 2130903302, 2130903303, 2130903304, 2130903305, 2130903648, 2130903700, 2130903929, 2130903930, 2130903931 };

    /**
     * Ten entries, with each position from 0 to 9 named; the first four values also appear in
     * styleable16 at positions 1 to 4.
     */
    public static final int[] styleable19 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130903464, 2130903473, 2130903474, 2130903481, 2130903482, 2130903486 };

    /**
     * Twelve entries; positions 7 to 9 have no constant, so the named ones are 0 to 6, 10 and 11.
     */
    public static final int[] styleable20 = new int[] { 16843237, 2130903162, 2130903171, 2130903173, 2130903174, 2130903175, 2130903710, 2130903726, 2130903729, 2130903764, 2130903770, 2130903771 };

    public static final int[] styleable21 = new int[] { 2130903157, 2130903907 };

    /**
     * Holds the same two values as styleable21 in a separate array, with its own pair of
     * constants.
     */
    public static final int[] styleable22 = new int[] { 2130903157, 2130903907 };

    /**
     * Two entries; of the arrays here that hold both 2130903726 and 2130903729, this is the only
     * one that names both positions, 0 and 1.
     */
    public static final int[] styleable23 = new int[] { 2130903726, 2130903729 };

    /**
     * Three entries at positions 0 to 2, each named; its last two values match the last two of
     * styleable25.
     */
    public static final int[] styleable24 = new int[] { 16843958, 16844159, 2130903562 };

    /**
     * Three entries at positions 0 to 2, each named; its first value, 16842804, also opens
     * styleable05 and styleable36.
     */
    public static final int[] styleable25 = new int[] { 16842804, 16844159, 2130903562 };

    public static final int[] styleable26 = new int[] { 2130903644 };

    /**
     * Twenty-three entries; the constants stop at styleable27Index20, leaving positions 21 and 22
     * unnamed.
     */
    public static final int[] styleable27 = new int[] { 16842964, 16842973, 16843039, 2130903340, 2130903422, 2130903463, 2130903465, 2130903467, 2130903468, 2130903469, 2130903470, 2130903473, 2130903474, 2130903475, 2130903476, 2130903477, 2130903478, 2130903479, 2130903483, 2130903486, 2130903620, 2130903726, 2130903729 };

    /**
     * One entry, 2130903605, which also sits at position 1 of styleable08.
     */
    public static final int[] styleable28 = new int[] { 2130903605 };

    public static final int[] styleable29 = new int[] { 2130903460 };

    public static final int[] styleable30 = new int[] { 2130903123 };

    /**
     * Ten entries, with each position from 0 to 9 named.
     */
    public static final int[] styleable31 = new int[] { 2130903273, 2130903274, 2130903275, 2130903276, 2130903277, 2130903279, 2130903280, 2130903281, 2130903282, 2130903283 };

    /**
     * Eight entries, with each position from 0 to 7 named; styleable32Index6 selects 2130903340.
     */
    public static final int[] styleable32 = new int[] { 16843039, 2130903072, 2130903084, 2130903104, 2130903107, 2130903108, 2130903340, 2130903611 };

    /**
     * Sixteen entries; positions 11, 13 and 15 have no constant, so after 10 only 12 and 14 are
     * named.
     */
    public static final int[] styleable33 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903405, 2130903413, 2130903817, 2130903845 };

    public static final int[] styleable34 = new int[] { 2130903843 };

    /**
     * Sixty-three entries at positions 0 to 62; every position has a constant except 53 and 54,
     * which hold 2130903726 and 2130903729.
     */
    public static final int[] styleable35 = new int[] { 16842766, 16842906, 16843088, 2130903133, 2130903134, 2130903135, 2130903136, 2130903137, 2130903138, 2130903139, 2130903140, 2130903141, 2130903142, 2130903143, 2130903284, 2130903285, 2130903286, 2130903287, 2130903288, 2130903289, 2130903343, 2130903344, 2130903345, 2130903346, 2130903347, 2130903348, 2130903352, 2130903353, 2130903354, 2130903355, 2130903356, 2130903357, 2130903358, 2130903361, 2130903424, 2130903425, 2130903426, 2130903427, 2130903432, 2130903433, 2130903434, 2130903435, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903682, 2130903683, 2130903684, 2130903690, 2130903691, 2130903692, 2130903726, 2130903729, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903778, 2130903779, 2130903780 };

    /**
     * Three entries at positions 0 to 2, each named.
     */
    public static final int[] styleable36 = new int[] { 16842804, 2130903349, 2130903350 };
}
