/*
 * Runs one fixed, straight-line stage of boolean logic over the fields of a shared BitsliceState.
 * Every statement is a single AND, AND-NOT, OR or XOR that writes one field, so each bit position
 * of the words is computed independently of the others. The instance holds only a reference to the
 * state it was built with, and transform reads and rewrites that object's fields in place; the
 * interface's byte arrays take no part. Many fields serve in turn as scratch terms and as
 * accumulators, so the statement order is the algorithm: a field is often read in its old form
 * just before being overwritten, and later steps depend on the new form. A second call starts from
 * whatever the first call, or any other holder of the same state, left behind.
 */
package unnamed;

final class BlockTransform2 implements BlockTransform {
    /**
     * Stored by reference, not copied, so every field transform rewrites is visible to all other
     * holders of this BitsliceState. There is no null check; a null state fails only at the first
     * field access in transform.
     */
    private final BitsliceState state;

    /**
     * Private, so instances come only from the package-private constructor below; it just stores
     * the reference.
     */
    private BlockTransform2(BitsliceState state) {
        this.state = state;
    }

    // Package-level entry point; the byte argument is not used.
    BlockTransform2(BitsliceState state, byte ignored) {
        // Delegating leaves a single place that assigns the final field, so every byte value, zero
        // included, builds an identical object.
        this(state);
    }

    // Updates the shared bitsliced state words in place; neither array is read or written here.
    @Override
    public final void transform(byte[] input, byte[] output) {
        // Builds w67 = w69 ^ (w105 | (w139 ^ (w67 & ~w34))). The AND-NOT clears lanes where w34 is
        // set: w67 = 0b1010 with w34 = 0b0110 gives 0b1000. w34 is read here in its entry form and
        // is rewritten only much later.
        state.w67 = ~state.w34 & state.w67;
        state.w67 = state.w139 ^ state.w67;
        state.w67 = state.w105 | state.w67;
        state.w67 = state.w69 ^ state.w67;
        // w64 takes the new w67, and w45 then takes that updated w64, so w45 gains w67 ^ (old
        // w64); swapping these two lines would feed w45 the old w64 alone.
        state.w64 = state.w67 ^ state.w64;
        state.w45 = state.w64 ^ state.w45;
        // w114 = w152 ^ ((w94 ^ (w2 | w114)) | w34), and it then steers w96 = w141 ^ (w10 & (w114
        // ^ w96)) into w43. w2, w94 and w152 must be read here before their later reassignments.
        state.w114 = state.w2 | state.w114;
        state.w114 = state.w94 ^ state.w114;
        state.w114 = state.w114 | state.w34;
        state.w114 = state.w152 ^ state.w114;
        state.w96 = state.w114 ^ state.w96;
        state.w96 = state.w10 & state.w96;
        state.w96 = state.w141 ^ state.w96;
        state.w43 = state.w96 ^ state.w43;
        // w30 gains w116 ^ w78 through w78. Every w30 product up to w30's second update near the
        // w63 block uses this value, so this pair must run first.
        state.w78 = state.w116 ^ state.w78;
        state.w30 = state.w78 ^ state.w30;
        // w78 is now scratch for w30 & w0, its old value having been consumed above. With w30 =
        // 0b1100 and w0 = 0b1010 this is 0b1000.
        state.w78 = state.w30 & state.w0;
        state.w116 = state.w62 & (~state.w78);
        state.w96 = state.w62 & state.w78;
        state.w141 = state.w62 & state.w78;
        state.w141 = state.w54 & (~state.w141);
        state.w114 = state.w54 & state.w78;
        // Since w78 = w30 & w0, w0 & ~w78 equals w0 & ~w30: a lane with w0 = 1 and w30 = 1 gives
        // 0, and one with w0 = 1 and w30 = 0 gives 1. Four fields then start from w62 & ~w152.
        state.w152 = state.w0 & (~state.w78);
        state.w94 = state.w62 & (~state.w152);
        state.w64 = state.w62 & (~state.w152);
        state.w64 = state.w30 ^ state.w64;
        state.w67 = state.w62 & (~state.w152);
        state.w67 = state.w78 ^ state.w67;
        state.w67 = state.w67 | state.w54;
        // Java evaluates the whole right side before storing, so w152 reads its own value w0 &
        // ~w30 and becomes w62 & ~that.
        state.w152 = state.w62 & (~state.w152);
        state.w69 = state.w30 | state.w160;
        state.w69 = state.w163 ^ state.w69;
        state.w69 = state.w69 ^ state.w38;
        // w139 = w69 ^ ((w163 ^ (w108 & ~w30 & w38)) & ~w6), so in lanes where w6 is 1 it equals
        // w69. This must finish before w69 is overwritten on the next line.
        state.w139 = state.w108 & (~state.w30);
        state.w139 = state.w139 & state.w38;
        state.w139 = state.w163 ^ state.w139;
        state.w139 = state.w139 & (~state.w6);
        state.w139 = state.w69 ^ state.w139;
        state.w69 = state.w160 & (~state.w30);
        state.w69 = state.w59 ^ state.w69;
        state.w69 = state.w69 & state.w38;
        // w97 = w30 | w0. Because w97 ^ (w62 & ~w97) equals w97 | w62, w87 ends as w54 & ~(w30 |
        // w0 | w62): a lane is set only when w54 is 1 and the other three are 0.
        state.w97 = state.w30 | state.w0;
        state.w87 = state.w62 & (~state.w97);
        state.w87 = state.w97 ^ state.w87;
        state.w87 = state.w54 & (~state.w87);
        state.w111 = state.w62 & state.w97;
        state.w111 = state.w30 ^ state.w111;
        state.w114 = state.w111 ^ state.w114;
        state.w114 = state.w38 | state.w114;
        state.w111 = state.w54 & state.w111;
        state.w162 = state.w97 | state.w54;
        state.w116 = state.w97 ^ state.w116;
        state.w97 = state.w116 ^ state.w54;
        state.w18 = state.w30 & (~state.w0);
        state.w152 = state.w18 ^ state.w152;
        state.w152 = state.w152 & (~state.w54);
        state.w152 = state.w153 ^ state.w152;
        state.w130 = state.w18 ^ state.w62;
        state.w111 = state.w130 ^ state.w111;
        state.w130 = state.w18 & (~state.w54);
        state.w130 = state.w116 ^ state.w130;
        state.w130 = state.w38 | state.w130;
        // w96 (w62 & w78) takes w18 by XOR. The w116 chain then reaches w97 ^ (~w38 & (w96 ^ (w54
        // & ~(w78 ^ (w62 & w18))))), so w97 alone survives in lanes where w38 is 1.
        state.w96 = state.w18 ^ state.w96;
        state.w116 = state.w62 & state.w18;
        state.w116 = state.w78 ^ state.w116;
        state.w116 = state.w54 & (~state.w116);
        state.w116 = state.w96 ^ state.w116;
        state.w116 = state.w116 & (~state.w38);
        state.w116 = state.w97 ^ state.w116;
        state.w18 = state.w62 & state.w18;
        state.w97 = state.w30 ^ state.w0;
        state.w18 = state.w97 ^ state.w18;
        state.w67 = state.w18 ^ state.w67;
        state.w67 = state.w67 & (~state.w38);
        // With w97 reset to w30 ^ w0, w62 is split by w97: w96 gets w78 ^ (w62 & w97) and w99 gets
        // w78 ^ (w62 & ~w97). At most one of the two inner terms is 1 in any lane.
        state.w96 = state.w62 & state.w97;
        state.w96 = state.w78 ^ state.w96;
        state.w99 = state.w62 & (~state.w97);
        state.w99 = state.w78 ^ state.w99;
        // w60 ^ (w60 & ~w30) equals w60 & w30. The chain gives w78 = w14 & ~(w30 ^ (~w6 & (w30 ^
        // (w38 & w60 & w30)))). Lane w30 = w60 = w38 = 1, w6 = 0: inner 1, w30 ^ 1 = 0, masked 0,
        // w30 ^ 0 = 1, so w78 = 0 whatever w14 is.
        state.w78 = state.w60 & (~state.w30);
        state.w78 = state.w60 ^ state.w78;
        state.w78 = state.w78 & state.w38;
        state.w78 = state.w30 ^ state.w78;
        state.w78 = state.w78 & (~state.w6);
        state.w78 = state.w30 ^ state.w78;
        state.w78 = state.w14 & (~state.w78);
        state.w147 = state.w0 & (~state.w30);
        state.w144 = state.w62 & state.w147;
        state.w66 = state.w54 & (~state.w144);
        state.w66 = state.w64 ^ state.w66;
        state.w66 = state.w38 | state.w66;
        state.w66 = state.w111 ^ state.w66;
        state.w144 = state.w54 & state.w144;
        state.w144 = state.w99 ^ state.w144;
        // w99 = w97 ^ (w62 & w147) feeds w141 = w38 | (w99 ^ w141). w99 is then rebuilt from w147
        // ^ (w62 & w147), which equals w147 & ~w62.
        state.w99 = state.w62 & state.w147;
        state.w99 = state.w97 ^ state.w99;
        state.w141 = state.w99 ^ state.w141;
        state.w141 = state.w38 | state.w141;
        state.w99 = state.w62 & state.w147;
        state.w99 = state.w147 ^ state.w99;
        state.w99 = state.w54 & state.w99;
        state.w99 = state.w18 ^ state.w99;
        // w130 = w66 ^ (w46 & (w99 ^ w130)) goes into w121. w121 is assigned nowhere else in this
        // method, and the next three lines derive masks from it.
        state.w130 = state.w99 ^ state.w130;
        state.w130 = state.w46 & state.w130;
        state.w130 = state.w66 ^ state.w130;
        state.w121 = state.w130 ^ state.w121;
        state.w161 = state.w121 | state.w161;
        state.w76 = state.w76 & (~state.w121);
        state.w130 = state.w121 | state.w157;
        state.w66 = state.w54 & state.w147;
        state.w66 = state.w153 ^ state.w66;
        state.w66 = state.w66 & (~state.w38);
        state.w66 = state.w144 ^ state.w66;
        state.w66 = state.w46 & (~state.w66);
        state.w66 = state.w116 ^ state.w66;
        state.w9 = state.w66 ^ state.w9;
        state.w66 = state.w9 & state.w134;
        state.w116 = state.w66 & (~state.w115);
        state.w144 = state.w66 & (~state.w115);
        state.w137 = state.w66 ^ state.w137;
        // With w66 = w9 & ~w134, w66 ^ (w66 & ~w115) equals w66 & w115: a lane with w66 = 1 and
        // w115 = 0 gives 1 ^ 1 = 0. w99 = w66 ^ w115 then splits w89 into w18 and w97.
        state.w66 = state.w9 & (~state.w134);
        state.w153 = state.w66 & (~state.w115);
        state.w153 = state.w66 ^ state.w153;
        state.w99 = state.w66 ^ state.w115;
        state.w18 = state.w89 & (~state.w99);
        state.w97 = state.w89 & state.w99;
        state.w97 = state.w137 ^ state.w97;
        state.w66 = state.w66 & state.w89;
        state.w66 = state.w153 ^ state.w66;
        state.w153 = state.w134 ^ state.w9;
        state.w137 = state.w153 & (~state.w89);
        state.w151 = state.w153 ^ state.w151;
        state.w111 = state.w89 & state.w151;
        state.w64 = state.w89 & (~state.w151);
        state.w64 = state.w9 ^ state.w64;
        // w74 = w134 | w9, so w74 & ~w9 is w134 & ~w9. w143 = w99 ^ (w89 | that) is ~w99 in every
        // lane where w89 is 1.
        state.w74 = state.w134 | state.w9;
        state.w124 = state.w74 & (~state.w9);
        state.w143 = state.w89 | state.w124;
        state.w143 = state.w99 ^ state.w143;
        state.w164 = state.w124 ^ state.w164;
        state.w124 = state.w164 & state.w89;
        state.w124 = state.w9 ^ state.w124;
        state.w164 = state.w164 & state.w89;
        state.w116 = state.w74 ^ state.w116;
        state.w164 = state.w116 ^ state.w164;
        state.w86 = state.w74 ^ state.w86;
        state.w86 = state.w86 & (~state.w89);
        state.w116 = state.w9 & (~state.w115);
        state.w116 = state.w134 ^ state.w116;
        state.w116 = state.w116 & (~state.w89);
        state.w116 = state.w151 ^ state.w116;
        state.w151 = state.w134 & (~state.w9);
        state.w144 = state.w151 ^ state.w144;
        state.w18 = state.w144 ^ state.w18;
        state.w144 = state.w151 & (~state.w115);
        state.w144 = state.w74 ^ state.w144;
        state.w111 = state.w144 ^ state.w111;
        state.w137 = state.w144 ^ state.w137;
        state.w151 = state.w151 & (~state.w115);
        state.w151 = state.w9 ^ state.w151;
        state.w158 = state.w151 ^ state.w158;
        state.w151 = state.w9 ^ state.w115;
        state.w151 = state.w89 | state.w151;
        state.w151 = state.w153 ^ state.w151;
        state.w94 = state.w147 ^ state.w94;
        state.w94 = state.w54 & state.w94;
        state.w94 = state.w96 ^ state.w94;
        state.w67 = state.w94 ^ state.w67;
        // x ^ ((x ^ y) & ~m) selects y where m is 0 and x where m is 1. Here w94 takes w30 where
        // w38 is 0 and w126's entry value where w38 is 1, then is ORed with w6.
        state.w94 = state.w126 ^ state.w30;
        state.w94 = state.w94 & (~state.w38);
        state.w94 = state.w126 ^ state.w94;
        state.w94 = state.w6 | state.w94;
        state.w126 = state.w60 & (~state.w30);
        state.w65 = state.w126 ^ state.w65;
        state.w65 = state.w6 | state.w65;
        // w96 = w139 ^ (w14 & (w126 ^ (w6 | (w163 ^ (w126 & w38))))) ^ w33, with w126 = w60 & ~w30
        // and w33 still at its entry value. The block below keys on this w96.
        state.w96 = state.w126 & state.w38;
        state.w96 = state.w163 ^ state.w96;
        state.w96 = state.w6 | state.w96;
        state.w96 = state.w126 ^ state.w96;
        state.w96 = state.w14 & state.w96;
        state.w96 = state.w139 ^ state.w96;
        state.w96 = state.w96 ^ state.w33;
        state.w164 = state.w164 & (~state.w96);
        state.w164 = state.w137 ^ state.w164;
        // w137 is reused: first w96 & ~w41, which feeds w139 and, XORed with w57, w13; then w41 |
        // w96. Each reuse comes after the last read of the previous value.
        state.w137 = state.w96 & (~state.w41);
        state.w139 = state.w57 & state.w137;
        state.w137 = state.w137 ^ state.w57;
        state.w13 = state.w137 ^ state.w13;
        state.w158 = state.w158 | state.w96;
        state.w137 = state.w41 | state.w96;
        state.w126 = state.w57 & (~state.w137);
        state.w126 = state.w96 ^ state.w126;
        state.w126 = state.w126 & state.w3;
        // w163 and w147 split w57 by w41 | w96. w153 = w128 ^ (w3 & ~w147) reads w128's entry
        // value before w128 becomes (w41 | w96) & ~w96, which equals w41 & ~w96.
        state.w163 = state.w57 & state.w137;
        state.w147 = state.w57 & (~state.w137);
        state.w153 = state.w3 & (~state.w147);
        state.w153 = state.w128 ^ state.w153;
        state.w128 = state.w137 & (~state.w96);
        state.w144 = state.w137 ^ state.w57;
        state.w74 = state.w3 | state.w144;
        state.w131 = state.w137 ^ state.w131;
        state.w126 = state.w131 ^ state.w126;
        state.w131 = state.w96 & state.w41;
        state.w99 = state.w3 | state.w131;
        state.w100 = state.w131 ^ state.w57;
        state.w100 = state.w100 ^ state.w3;
        state.w138 = state.w96 & (~state.w131);
        state.w139 = state.w138 ^ state.w139;
        state.w72 = state.w138 ^ state.w72;
        state.w72 = state.w3 | state.w72;
        state.w72 = state.w57 ^ state.w72;
        state.w150 = state.w138 ^ state.w150;
        state.w138 = state.w3 & (~state.w150);
        state.w106 = state.w41 ^ state.w96;
        state.w163 = state.w106 ^ state.w163;
        state.w163 = state.w3 | state.w163;
        state.w155 = state.w57 & state.w106;
        state.w155 = state.w131 ^ state.w155;
        state.w155 = state.w155 & (~state.w3);
        state.w155 = state.w150 ^ state.w155;
        state.w150 = state.w57 & state.w106;
        state.w150 = state.w128 ^ state.w150;
        state.w150 = state.w3 & (~state.w150);
        state.w106 = state.w57 & (~state.w106);
        state.w106 = state.w137 ^ state.w106;
        state.w106 = state.w3 | state.w106;
        state.w106 = state.w147 ^ state.w106;
        state.w79 = state.w96 ^ state.w79;
        state.w163 = state.w79 ^ state.w163;
        state.w127 = state.w79 ^ state.w127;
        // w96 gates each update. w124 is forced to 1 where w96 is 1, then XORed with w66 before
        // w66 is reset. w18, w64 and w111 keep bits only where w96 is 0. w96 ^ (w57 & ~w96) equals
        // w96 | w57.
        state.w124 = state.w96 | state.w124;
        state.w124 = state.w66 ^ state.w124;
        state.w66 = state.w3 & (~state.w96);
        state.w66 = state.w139 ^ state.w66;
        state.w18 = state.w18 & (~state.w96);
        state.w18 = state.w97 ^ state.w18;
        state.w64 = state.w64 & (~state.w96);
        state.w64 = state.w151 ^ state.w64;
        state.w151 = state.w57 & (~state.w96);
        state.w151 = state.w96 ^ state.w151;
        state.w150 = state.w151 ^ state.w150;
        state.w151 = state.w3 | state.w151;
        state.w111 = state.w111 & (~state.w96);
        state.w111 = state.w116 ^ state.w111;
        state.w86 = state.w96 | state.w86;
        state.w86 = state.w143 ^ state.w86;
        state.w143 = state.w75 & (~state.w30);
        state.w143 = state.w59 ^ state.w143;
        state.w59 = state.w143 & state.w38;
        state.w71 = state.w143 ^ state.w71;
        state.w143 = state.w108 & (~state.w30);
        state.w143 = state.w160 ^ state.w143;
        state.w59 = state.w143 ^ state.w59;
        state.w59 = state.w6 | state.w59;
        state.w75 = state.w75 & (~state.w30);
        state.w75 = state.w108 ^ state.w75;
        state.w75 = state.w75 & state.w38;
        state.w160 = state.w30 ^ state.w62;
        state.w162 = state.w160 ^ state.w162;
        state.w141 = state.w162 ^ state.w141;
        state.w87 = state.w160 ^ state.w87;
        state.w114 = state.w87 ^ state.w114;
        state.w114 = state.w46 & (~state.w114);
        state.w114 = state.w67 ^ state.w114;
        state.w11 = state.w114 ^ state.w11;
        state.w114 = state.w30 | state.w60;
        state.w114 = state.w92 ^ state.w114;
        state.w69 = state.w114 ^ state.w69;
        state.w75 = state.w114 ^ state.w75;
        state.w59 = state.w75 ^ state.w59;
        // w75 = w14 & ~(w69 ^ (w6 | ((w22 ^ (w30 | w60)) & ~w38))). In lanes where w6 is 1 this
        // reduces to w14 & w69.
        state.w75 = state.w30 | state.w60;
        state.w75 = state.w22 ^ state.w75;
        state.w75 = state.w75 & (~state.w38);
        state.w75 = state.w6 | state.w75;
        state.w75 = state.w69 ^ state.w75;
        state.w75 = state.w14 & (~state.w75);
        // w69 = w143 ^ (w38 & (w30 | w108)) flows through w94 and w78 (still w14 & ~(…)) into w29,
        // which the blocks below read many times.
        state.w69 = state.w30 | state.w108;
        state.w69 = state.w38 & state.w69;
        state.w69 = state.w143 ^ state.w69;
        state.w94 = state.w69 ^ state.w94;
        state.w78 = state.w94 ^ state.w78;
        state.w29 = state.w78 ^ state.w29;
        // w78 = w45 ^ w29 is kept for the w53 block. w95 = w73 ^ (w29 | w95) is split by w121: w73
        // keeps it where w121 is 0, and w95 gets its complement where w121 is 1, so no lane is set
        // in both.
        state.w78 = state.w45 ^ state.w29;
        state.w95 = state.w29 | state.w95;
        state.w95 = state.w73 ^ state.w95;
        state.w73 = state.w95 & (~state.w121);
        state.w95 = state.w121 & (~state.w95);
        // w113 = w110 ^ (w113 & ~w29) is XORed into both halves. w34 takes the w73 sum, its only
        // assignment in this method, and w149 takes the w95 sum.
        state.w113 = state.w113 & (~state.w29);
        state.w113 = state.w110 ^ state.w113;
        state.w73 = state.w113 ^ state.w73;
        state.w34 = state.w73 ^ state.w34;
        state.w95 = state.w113 ^ state.w95;
        state.w149 = state.w95 ^ state.w149;
        state.w145 = state.w145 & (~state.w29);
        state.w145 = state.w85 ^ state.w145;
        state.w85 = state.w145 & (~state.w121);
        state.w145 = state.w121 & (~state.w145);
        // w94 = w29 & ~w110 equals w29 & ~w45, and w143 = (w29 | w45) & ~w29 equals w45 & ~w29.
        // w113 and w73 both hold w45 & ~w29 & ~w37, which the w53 block reads later.
        state.w95 = state.w45 & (~state.w29);
        state.w113 = state.w95 & (~state.w37);
        state.w73 = state.w95 & (~state.w37);
        state.w110 = state.w45 & state.w29;
        state.w94 = state.w29 & (~state.w110);
        state.w69 = state.w37 | state.w94;
        state.w143 = state.w29 | state.w45;
        state.w143 = state.w143 & (~state.w29);
        // w107 = w120 ^ (w29 | w107) reaches w62 through w85, w62's only assignment here, made
        // after every w62 product above. Through w145 it also reaches w52.
        state.w107 = state.w29 | state.w107;
        state.w107 = state.w120 ^ state.w107;
        state.w85 = state.w107 ^ state.w85;
        state.w62 = state.w85 ^ state.w62;
        state.w145 = state.w107 ^ state.w145;
        state.w52 = state.w145 ^ state.w52;
        state.w145 = state.w29 & (~state.w45);
        // w122 takes w30, and w68 = w141 ^ (w46 & (w152 ^ ((w122 ^ w68) & ~w38))) goes into w61.
        // The block below keys on the new w61 with w15, w31, w23, w7 and w39.
        state.w122 = state.w30 ^ state.w122;
        state.w68 = state.w122 ^ state.w68;
        state.w68 = state.w68 & (~state.w38);
        state.w68 = state.w152 ^ state.w68;
        state.w68 = state.w46 & state.w68;
        state.w68 = state.w141 ^ state.w68;
        state.w61 = state.w68 ^ state.w61;
        state.w68 = state.w31 | state.w61;
        state.w141 = state.w15 & (~state.w61);
        state.w152 = state.w15 & (~state.w61);
        state.w122 = state.w15 & state.w61;
        state.w122 = state.w31 & (~state.w122);
        state.w133 = state.w61 ^ state.w133;
        // w107 = w61 & ~w23, so w61 & ~w107 equals w61 & w23, the same value w67 gets a few lines
        // down. w92 = w107 ^ (w15 & ~w107) equals w15 | w107.
        state.w107 = state.w61 & (~state.w23);
        state.w85 = state.w15 & state.w107;
        state.w120 = state.w61 & (~state.w107);
        state.w114 = state.w31 & (~state.w120);
        state.w92 = state.w15 & (~state.w107);
        state.w92 = state.w107 ^ state.w92;
        state.w67 = state.w61 & state.w23;
        state.w87 = state.w67 ^ state.w15;
        state.w68 = state.w87 ^ state.w68;
        state.w87 = state.w87 & state.w31;
        state.w160 = state.w15 & state.w61;
        state.w162 = state.w15 & (~state.w61);
        state.w162 = state.w162 & state.w31;
        state.w162 = state.w140 ^ state.w162;
        state.w162 = state.w7 & (~state.w162);
        state.w140 = state.w15 & (~state.w61);
        state.w140 = state.w107 ^ state.w140;
        // w107 = (w15 & w61) ^ w67. w107 ^ (w107 & ~w31) equals w107 & w31, so w97 = w39 | (w7 &
        // w107 & w31).
        state.w107 = state.w15 & state.w61;
        state.w107 = state.w67 ^ state.w107;
        state.w116 = state.w107 & state.w31;
        state.w97 = state.w107 & (~state.w31);
        state.w97 = state.w107 ^ state.w97;
        state.w97 = state.w7 & state.w97;
        state.w97 = state.w39 | state.w97;
        state.w107 = state.w15 & state.w61;
        state.w139 = state.w15 & (~state.w61);
        state.w139 = state.w67 ^ state.w139;
        state.w139 = state.w139 & state.w31;
        state.w139 = state.w133 ^ state.w139;
        state.w139 = state.w7 & state.w139;
        state.w133 = state.w23 ^ state.w61;
        state.w107 = state.w133 ^ state.w107;
        state.w107 = state.w107 & (~state.w31);
        state.w107 = state.w140 ^ state.w107;
        state.w67 = state.w15 & (~state.w133);
        state.w67 = state.w67 & state.w31;
        state.w141 = state.w133 ^ state.w141;
        state.w116 = state.w141 ^ state.w116;
        state.w116 = state.w7 & state.w116;
        state.w116 = state.w68 ^ state.w116;
        state.w87 = state.w133 ^ state.w87;
        state.w136 = state.w87 ^ state.w136;
        state.w87 = state.w61 & (~state.w110);
        // w133 is reset to w23 & ~w61. w68 mixes the earlier w140, then w140 = w120 ^ (w31 &
        // ~w152). After lanes where w39 is 1 are cleared, w68 is XORed with w116 and into w50.
        state.w133 = state.w23 & (~state.w61);
        state.w68 = state.w31 & (~state.w133);
        state.w68 = state.w140 ^ state.w68;
        state.w68 = state.w7 & state.w68;
        state.w152 = state.w133 ^ state.w152;
        state.w140 = state.w31 & (~state.w152);
        state.w140 = state.w120 ^ state.w140;
        state.w68 = state.w140 ^ state.w68;
        state.w68 = state.w68 & (~state.w39);
        state.w68 = state.w116 ^ state.w68;
        state.w50 = state.w68 ^ state.w50;
        state.w152 = state.w31 & (~state.w152);
        state.w152 = state.w92 ^ state.w152;
        state.w162 = state.w152 ^ state.w162;
        // w133 | w61 equals w23 | w61. w122 ends as w136 ^ (w39 | (w114 ^ (w7 & (w160 ^ w122)))) ^
        // w28, which is ~w136 ^ w28 wherever w39 is 1. w28 is only read here.
        state.w152 = state.w133 | state.w61;
        state.w160 = state.w152 ^ state.w160;
        state.w122 = state.w160 ^ state.w122;
        state.w122 = state.w7 & state.w122;
        state.w122 = state.w114 ^ state.w122;
        state.w122 = state.w122 | state.w39;
        state.w122 = state.w136 ^ state.w122;
        state.w122 = state.w122 ^ state.w28;
        state.w85 = state.w152 ^ state.w85;
        state.w67 = state.w85 ^ state.w67;
        state.w139 = state.w67 ^ state.w139;
        state.w139 = state.w139 & (~state.w39);
        state.w139 = state.w162 ^ state.w139;
        state.w54 = state.w139 ^ state.w54;
        // (w15 & w133) ^ w133 equals w23 & ~w61 & ~w15. w7 & ~that is added to w107 and w97, then
        // lands in w32.
        state.w139 = state.w15 & state.w133;
        state.w139 = state.w133 ^ state.w139;
        state.w139 = state.w7 & (~state.w139);
        state.w139 = state.w107 ^ state.w139;
        state.w97 = state.w139 ^ state.w97;
        state.w32 = state.w97 ^ state.w32;
        // w108 = w71 ^ (w6 | (w38 & (w60 ^ (w108 & ~w30)))) reaches w55 through w75. w48 then
        // keeps bits only where w55 is 0, and w91 is inverted and kept only where w55 is 1.
        state.w108 = state.w108 & (~state.w30);
        state.w108 = state.w60 ^ state.w108;
        state.w108 = state.w108 & state.w38;
        state.w108 = state.w6 | state.w108;
        state.w108 = state.w71 ^ state.w108;
        state.w75 = state.w108 ^ state.w75;
        state.w55 = state.w75 ^ state.w55;
        state.w48 = state.w48 & (~state.w55);
        state.w91 = state.w55 & (~state.w91);
        state.w75 = state.w30 | state.w60;
        state.w75 = state.w38 & (~state.w75);
        state.w65 = state.w75 ^ state.w65;
        state.w65 = state.w14 & state.w65;
        state.w65 = state.w59 ^ state.w65;
        state.w51 = state.w65 ^ state.w51;
        state.w142 = state.w51 ^ state.w142;
        // w59 = w121 | w27 | w5 | w51, while w65 = w27 | w5 | w51 without w121.
        state.w65 = state.w5 | state.w51;
        state.w59 = state.w27 | state.w65;
        state.w59 = state.w121 | state.w59;
        state.w65 = state.w27 | state.w65;
        // w75 = w51 & ~w5, so w51 & ~w75 equals w51 & w5, the same as w162 below. w97 = w75 ^ w27
        // ^ w121, and w133 uses w157's entry value before w157 is reused.
        state.w75 = state.w51 & (~state.w5);
        state.w108 = state.w75 & (~state.w27);
        state.w71 = state.w75 & (~state.w121);
        state.w97 = state.w75 ^ state.w27;
        state.w97 = state.w97 ^ state.w121;
        state.w139 = state.w51 & (~state.w75);
        state.w107 = state.w121 | state.w139;
        state.w107 = state.w51 ^ state.w107;
        state.w133 = state.w139 ^ state.w27;
        state.w133 = state.w133 & (~state.w121);
        state.w133 = state.w157 ^ state.w133;
        state.w65 = state.w139 ^ state.w65;
        state.w65 = state.w65 & (~state.w121);
        state.w65 = state.w51 ^ state.w65;
        state.w139 = state.w75 & (~state.w27);
        state.w157 = state.w27 | state.w75;
        state.w76 = state.w157 ^ state.w76;
        state.w157 = state.w51 & (~state.w27);
        state.w162 = state.w51 & state.w5;
        state.w67 = state.w5 ^ state.w51;
        state.w85 = state.w67 & (~state.w27);
        state.w85 = state.w162 ^ state.w85;
        state.w161 = state.w85 ^ state.w161;
        state.w85 = state.w67 & (~state.w27);
        state.w85 = state.w75 ^ state.w85;
        state.w157 = state.w67 ^ state.w157;
        state.w157 = state.w121 | state.w157;
        state.w75 = state.w5 & (~state.w51);
        state.w162 = state.w27 | state.w75;
        state.w162 = state.w67 ^ state.w162;
        state.w157 = state.w162 ^ state.w157;
        state.w162 = state.w27 | state.w75;
        state.w162 = state.w5 ^ state.w162;
        state.w152 = state.w121 | state.w162;
        state.w71 = state.w162 ^ state.w71;
        // w75 | w51 equals w5 | w51, since w75 is now w5 & ~w51. w162 & ~w27 is formed three times
        // into w136, and each copy is combined differently: into w130 and w59, into w152, and into
        // w136's final form.
        state.w162 = state.w75 | state.w51;
        state.w136 = state.w162 & (~state.w27);
        state.w130 = state.w136 ^ state.w130;
        state.w59 = state.w136 ^ state.w59;
        state.w136 = state.w162 & (~state.w27);
        state.w136 = state.w51 ^ state.w136;
        state.w152 = state.w136 ^ state.w152;
        state.w136 = state.w162 & (~state.w27);
        state.w136 = state.w67 ^ state.w136;
        state.w136 = state.w121 | state.w136;
        state.w139 = state.w162 ^ state.w139;
        state.w136 = state.w139 ^ state.w136;
        state.w139 = state.w75 & (~state.w27);
        state.w139 = state.w67 ^ state.w139;
        state.w139 = state.w121 | state.w139;
        state.w139 = state.w142 ^ state.w139;
        state.w108 = state.w75 ^ state.w108;
        state.w108 = state.w108 ^ state.w121;
        // w1 = w17 & ~w1, w25 = w33 & ~(w1 & ~w25), and w80 = w103 ^ ((w25 ^ w80) | w63) goes into
        // w12. w63 is read here in its entry form; it changes only once w77 is built.
        state.w1 = state.w17 & (~state.w1);
        state.w25 = state.w1 & (~state.w25);
        state.w25 = state.w33 & (~state.w25);
        state.w80 = state.w25 ^ state.w80;
        state.w80 = state.w80 | state.w63;
        state.w80 = state.w103 ^ state.w80;
        state.w12 = state.w80 ^ state.w12;
        state.w80 = state.w12 & (~state.w101);
        state.w80 = state.w80 & (~state.w36);
        state.w103 = state.w12 & state.w4;
        state.w103 = state.w20 ^ state.w103;
        state.w25 = state.w4 ^ state.w12;
        state.w33 = state.w12 & (~state.w112);
        state.w33 = state.w112 ^ state.w33;
        state.w33 = state.w33 | state.w36;
        state.w1 = state.w12 & state.w4;
        state.w1 = state.w70 ^ state.w1;
        state.w70 = state.w12 & (~state.w146);
        state.w70 = state.w112 ^ state.w70;
        state.w17 = state.w70 | state.w36;
        state.w17 = state.w25 ^ state.w17;
        state.w70 = state.w70 | state.w36;
        state.w70 = state.w1 ^ state.w70;
        state.w70 = state.w28 | state.w70;
        state.w1 = state.w12 & (~state.w20);
        state.w1 = state.w98 ^ state.w1;
        state.w33 = state.w1 ^ state.w33;
        state.w104 = state.w12 & state.w104;
        state.w104 = state.w36 | state.w104;
        state.w1 = state.w12 & (~state.w4);
        state.w1 = state.w146 ^ state.w1;
        state.w104 = state.w1 ^ state.w104;
        state.w70 = state.w104 ^ state.w70;
        state.w129 = state.w12 & (~state.w129);
        state.w129 = state.w101 ^ state.w129;
        state.w80 = state.w129 ^ state.w80;
        state.w129 = state.w12 & (~state.w146);
        state.w129 = state.w129 & (~state.w36);
        state.w129 = state.w103 ^ state.w129;
        state.w129 = state.w129 & (~state.w28);
        state.w129 = state.w17 ^ state.w129;
        // w146 = w112 ^ (w12 & w146) feeds w77 = w33 ^ (w28 | (w146 ^ w77)). The same w146 is read
        // again when w88 is built, so it must not change in between.
        state.w146 = state.w12 & state.w146;
        state.w146 = state.w112 ^ state.w146;
        state.w77 = state.w146 ^ state.w77;
        state.w77 = state.w28 | state.w77;
        state.w77 = state.w33 ^ state.w77;
        // w63 takes w70 ^ (w58 & ~w77). From here w63 selects terms in the w31, w39, w55 and w47
        // block.
        state.w33 = state.w58 & (~state.w77);
        state.w33 = state.w70 ^ state.w33;
        state.w63 = state.w33 ^ state.w63;
        // w33 = w31 & ~w63, so w31 & ~w33 equals w31 & w63, and w104 = w101 ^ (w39 & ~w101) equals
        // w101 | w39.
        state.w33 = state.w31 & (~state.w63);
        state.w112 = state.w39 & (~state.w33);
        state.w17 = state.w33 ^ state.w39;
        state.w17 = state.w17 & (~state.w55);
        state.w103 = state.w39 & state.w33;
        state.w103 = state.w103 & (~state.w55);
        state.w103 = state.w33 ^ state.w103;
        state.w101 = state.w31 & (~state.w33);
        state.w104 = state.w39 & (~state.w101);
        state.w104 = state.w101 ^ state.w104;
        state.w101 = state.w39 & (~state.w101);
        state.w101 = state.w55 | state.w101;
        state.w1 = state.w39 & (~state.w33);
        state.w98 = state.w63 ^ state.w31;
        state.w25 = state.w39 & state.w98;
        state.w25 = state.w33 ^ state.w25;
        state.w142 = state.w39 & state.w98;
        state.w67 = state.w98 ^ state.w39;
        state.w67 = state.w67 & (~state.w55);
        state.w112 = state.w98 ^ state.w112;
        state.w101 = state.w112 ^ state.w101;
        state.w98 = state.w39 & (~state.w98);
        state.w98 = state.w33 ^ state.w98;
        state.w48 = state.w98 ^ state.w48;
        state.w48 = state.w47 & (~state.w48);
        state.w98 = state.w63 & state.w31;
        state.w98 = state.w39 & state.w98;
        state.w98 = state.w31 ^ state.w98;
        state.w98 = state.w55 | state.w98;
        state.w33 = state.w39 & (~state.w63);
        state.w98 = state.w33 ^ state.w98;
        // w124 and w164, previously gated by w96, are now gated by w63 and fold into w12 and w30.
        // This is w30's second and last update, and the w30 and w60 products further down see it.
        state.w124 = state.w63 & (~state.w124);
        state.w124 = state.w64 ^ state.w124;
        state.w12 = state.w124 ^ state.w12;
        state.w164 = state.w164 & (~state.w63);
        state.w164 = state.w86 ^ state.w164;
        state.w30 = state.w164 ^ state.w30;
        state.w164 = state.w63 | state.w31;
        state.w118 = state.w164 ^ state.w118;
        state.w124 = state.w55 & (~state.w118);
        state.w124 = state.w104 ^ state.w124;
        state.w124 = state.w47 & (~state.w124);
        state.w118 = state.w55 | state.w118;
        state.w64 = state.w55 & (~state.w164);
        state.w64 = state.w112 ^ state.w64;
        state.w64 = state.w47 & state.w64;
        state.w112 = state.w39 & state.w63;
        // w111 = w86 ^ (w63 & ~w111) goes into w26. In the products that follow, w26 | (w34 &
        // ~w26) equals w26 | w34, the same as w92.
        state.w111 = state.w63 & (~state.w111);
        state.w111 = state.w86 ^ state.w111;
        state.w26 = state.w111 ^ state.w26;
        state.w111 = state.w50 & state.w26;
        state.w86 = state.w34 ^ state.w26;
        state.w33 = state.w34 & state.w26;
        state.w162 = state.w34 & (~state.w26);
        state.w114 = state.w26 | state.w162;
        state.w160 = state.w26 & (~state.w34);
        state.w92 = state.w26 | state.w34;
        state.w68 = state.w39 & (~state.w63);
        state.w68 = state.w63 ^ state.w68;
        state.w116 = state.w68 & (~state.w55);
        state.w158 = state.w63 & state.w158;
        state.w158 = state.w18 ^ state.w158;
        state.w40 = state.w158 ^ state.w40;
        state.w123 = state.w63 ^ state.w123;
        state.w91 = state.w123 ^ state.w91;
        state.w67 = state.w123 ^ state.w67;
        state.w67 = state.w47 & state.w67;
        state.w67 = state.w91 ^ state.w67;
        state.w91 = state.w63 & (~state.w31);
        state.w142 = state.w91 ^ state.w142;
        state.w17 = state.w142 ^ state.w17;
        state.w48 = state.w17 ^ state.w48;
        // w125 = w89 | (w103 ^ (w47 & (w25 ^ ((w91 ^ w125) & ~w55)))) is 1 wherever w89 is 1, so
        // in those lanes w8 is XORed with ~w112.
        state.w125 = state.w91 ^ state.w125;
        state.w125 = state.w125 & (~state.w55);
        state.w125 = state.w25 ^ state.w125;
        state.w125 = state.w47 & state.w125;
        state.w125 = state.w103 ^ state.w125;
        state.w125 = state.w89 | state.w125;
        state.w112 = state.w91 ^ state.w112;
        state.w112 = state.w47 & (~state.w112);
        state.w112 = state.w101 ^ state.w112;
        state.w125 = state.w112 ^ state.w125;
        state.w8 = state.w125 ^ state.w8;
        state.w125 = state.w39 & state.w91;
        state.w125 = state.w91 ^ state.w125;
        state.w125 = state.w125 & (~state.w55);
        state.w125 = state.w164 ^ state.w125;
        state.w124 = state.w125 ^ state.w124;
        state.w124 = state.w124 & (~state.w89);
        state.w124 = state.w48 ^ state.w124;
        state.w124 = state.w124 ^ state.w58;
        state.w1 = state.w91 ^ state.w1;
        state.w116 = state.w1 ^ state.w116;
        state.w64 = state.w116 ^ state.w64;
        // w31 | (w63 & ~w31) equals w31 | w63. w116 ends as w67 ^ (w89 | …) and is XORed into w60,
        // w60's only assignment.
        state.w91 = state.w31 | state.w91;
        state.w116 = state.w91 ^ state.w39;
        state.w116 = state.w116 & (~state.w55);
        state.w116 = state.w68 ^ state.w116;
        state.w116 = state.w47 & (~state.w116);
        state.w116 = state.w98 ^ state.w116;
        state.w116 = state.w89 | state.w116;
        state.w116 = state.w67 ^ state.w116;
        state.w60 = state.w116 ^ state.w60;
        // With the new w30 and w60, (w30 | w60) ^ w60 equals w30 & ~w60. w67, w68 and w48 all take
        // w60 & ~w30, w98 = w60 & ~w122, and w1 = w30 | w60.
        state.w116 = state.w30 | state.w60;
        state.w116 = state.w60 ^ state.w116;
        state.w67 = state.w60 & (~state.w30);
        state.w98 = state.w60 & (~state.w122);
        state.w68 = state.w60 & (~state.w30);
        state.w1 = state.w30 | state.w60;
        state.w48 = state.w60 & (~state.w30);
        // w118 ends as w64 ^ (w118 & ~w89) and goes into w10. Earlier reads saw w10's entry value;
        // the w2 and w105 products below see this one.
        state.w91 = state.w39 & state.w91;
        state.w91 = state.w164 ^ state.w91;
        state.w118 = state.w91 ^ state.w118;
        state.w118 = state.w47 & state.w118;
        state.w91 = state.w55 | state.w91;
        state.w91 = state.w104 ^ state.w91;
        state.w118 = state.w91 ^ state.w118;
        state.w118 = state.w118 & (~state.w89);
        state.w118 = state.w64 ^ state.w118;
        state.w10 = state.w118 ^ state.w10;
        // w77 = w70 ^ (w77 & ~w58) goes into w53. w53 then drives the next block with w29, w45,
        // w37, w61, w7 and the w45 and w29 products prepared earlier.
        state.w77 = state.w77 & (~state.w58);
        state.w77 = state.w70 ^ state.w77;
        state.w53 = state.w77 ^ state.w53;
        state.w77 = state.w29 ^ state.w53;
        state.w77 = state.w77 & (~state.w37);
        state.w70 = state.w53 & state.w110;
        state.w70 = state.w70 & (~state.w37);
        state.w118 = state.w53 & state.w145;
        state.w118 = state.w78 ^ state.w118;
        state.w118 = state.w118 & (~state.w37);
        state.w64 = state.w53 & state.w78;
        state.w64 = state.w78 ^ state.w64;
        state.w91 = state.w53 & (~state.w29);
        state.w91 = state.w91 & state.w37;
        state.w104 = state.w53 & (~state.w45);
        state.w113 = state.w104 ^ state.w113;
        state.w113 = state.w61 & state.w113;
        state.w104 = state.w53 & (~state.w45);
        state.w104 = state.w94 ^ state.w104;
        state.w118 = state.w104 ^ state.w118;
        state.w113 = state.w118 ^ state.w113;
        state.w113 = state.w113 | state.w7;
        state.w118 = state.w95 ^ state.w53;
        state.w118 = state.w118 ^ state.w37;
        state.w104 = state.w53 & (~state.w29);
        state.w104 = state.w29 ^ state.w104;
        state.w164 = state.w104 & (~state.w37);
        state.w164 = state.w78 ^ state.w164;
        state.w104 = state.w37 | state.w104;
        state.w104 = state.w53 ^ state.w104;
        state.w104 = state.w61 & state.w104;
        state.w104 = state.w164 ^ state.w104;
        // w2 takes w104 ^ w113. Its only earlier read used the entry value; everything below sees
        // this one.
        state.w113 = state.w104 ^ state.w113;
        state.w2 = state.w113 ^ state.w2;
        // w113, w104 and w125 all start as w2 & ~w149, and w2 ^ (w2 & ~w149) equals w2 & w149.
        // w112 = (w34 ^ w26) & ~w2.
        state.w113 = state.w2 & (~state.w149);
        state.w104 = state.w2 & (~state.w149);
        state.w164 = state.w162 & state.w2;
        state.w164 = state.w10 | state.w164;
        state.w125 = state.w2 & (~state.w149);
        state.w125 = state.w2 ^ state.w125;
        state.w112 = state.w86 & (~state.w2);
        state.w101 = state.w2 & (~state.w160);
        state.w101 = state.w101 & (~state.w10);
        state.w103 = state.w53 & (~state.w29);
        state.w103 = state.w110 ^ state.w103;
        state.w73 = state.w103 ^ state.w73;
        state.w73 = state.w61 & state.w73;
        state.w103 = state.w53 & state.w110;
        state.w103 = state.w78 ^ state.w103;
        state.w25 = state.w53 & state.w45;
        state.w91 = state.w25 ^ state.w91;
        state.w91 = state.w61 & state.w91;
        state.w91 = state.w70 ^ state.w91;
        state.w91 = state.w7 | state.w91;
        state.w25 = state.w37 | state.w25;
        state.w25 = state.w64 ^ state.w25;
        state.w73 = state.w25 ^ state.w73;
        state.w95 = state.w53 & state.w95;
        state.w95 = state.w29 ^ state.w95;
        state.w69 = state.w95 ^ state.w69;
        state.w69 = state.w61 & (~state.w69);
        state.w145 = state.w145 ^ state.w53;
        state.w95 = state.w53 & (~state.w110);
        state.w95 = state.w143 ^ state.w95;
        state.w95 = state.w37 & (~state.w95);
        state.w95 = state.w103 ^ state.w95;
        state.w87 = state.w95 ^ state.w87;
        state.w91 = state.w87 ^ state.w91;
        state.w4 = state.w91 ^ state.w4;
        // For the new w4: w87 = w4 & w26, w143 = w4 & ~w26, and w4 & ~w143 again equals w4 & w26.
        // w17, w142, w123 and w158 all start as w50 & w143.
        state.w91 = state.w12 & state.w4;
        state.w87 = state.w4 & state.w26;
        state.w95 = state.w50 & state.w87;
        state.w111 = state.w87 ^ state.w111;
        state.w143 = state.w4 & (~state.w26);
        state.w25 = state.w4 & (~state.w143);
        state.w64 = state.w50 & (~state.w25);
        state.w70 = state.w50 & (~state.w143);
        state.w17 = state.w50 & state.w143;
        state.w142 = state.w50 & state.w143;
        state.w123 = state.w50 & state.w143;
        state.w123 = state.w26 ^ state.w123;
        state.w95 = state.w143 ^ state.w95;
        state.w158 = state.w50 & state.w143;
        state.w143 = state.w50 & (~state.w143);
        state.w143 = state.w26 ^ state.w143;
        // w4 ^ (w50 & ~w4) equals w4 | w50. w140 = w26 ^ w4 splits w50: w120 = w87 ^ (w50 & ~w140)
        // and w87 = w25 ^ (w50 & w140).
        state.w18 = state.w50 & (~state.w4);
        state.w18 = state.w4 ^ state.w18;
        state.w140 = state.w26 ^ state.w4;
        state.w70 = state.w140 ^ state.w70;
        state.w120 = state.w50 & (~state.w140);
        state.w120 = state.w87 ^ state.w120;
        state.w87 = state.w50 & state.w140;
        state.w87 = state.w25 ^ state.w87;
        state.w25 = state.w26 | state.w4;
        state.w158 = state.w25 ^ state.w158;
        state.w64 = state.w25 ^ state.w64;
        state.w141 = state.w50 & (~state.w4);
        state.w141 = state.w140 ^ state.w141;
        state.w79 = state.w50 & (~state.w4);
        state.w79 = state.w25 ^ state.w79;
        state.w25 = state.w26 & (~state.w4);
        state.w147 = state.w50 & state.w25;
        state.w142 = state.w25 ^ state.w142;
        state.w137 = state.w25 | state.w4;
        state.w128 = state.w50 & state.w137;
        state.w128 = state.w140 ^ state.w128;
        state.w131 = state.w50 & state.w137;
        state.w131 = state.w26 ^ state.w131;
        state.w154 = state.w53 & (~state.w94);
        state.w154 = state.w78 ^ state.w154;
        state.w154 = state.w37 | state.w154;
        state.w154 = state.w103 ^ state.w154;
        state.w69 = state.w154 ^ state.w69;
        state.w69 = state.w69 & (~state.w7);
        state.w69 = state.w73 ^ state.w69;
        state.w16 = state.w69 ^ state.w16;
        // w32 ^ (w16 & ~w32) equals w16 | w32. w73 = w16 & ~w32 and w154 = w16 ^ w32 are later
        // masked by w0.
        state.w69 = state.w16 & (~state.w32);
        state.w69 = state.w32 ^ state.w69;
        state.w73 = state.w16 & (~state.w32);
        state.w154 = state.w32 ^ state.w16;
        state.w103 = state.w16 & state.w32;
        // w94 = w110 ^ (w53 & ~w94) joins w77, then w61 splits w77: w94 = w118 ^ (w61 & ~w77) and
        // w77 = w61 & w77. The sum reaches w22 under ~w7.
        state.w94 = state.w53 & (~state.w94);
        state.w94 = state.w110 ^ state.w94;
        state.w77 = state.w94 ^ state.w77;
        state.w94 = state.w61 & (~state.w77);
        state.w94 = state.w118 ^ state.w94;
        state.w77 = state.w61 & state.w77;
        state.w118 = state.w45 ^ state.w53;
        state.w118 = state.w118 & (~state.w37);
        state.w118 = state.w145 ^ state.w118;
        state.w77 = state.w118 ^ state.w77;
        state.w77 = state.w77 & (~state.w7);
        state.w77 = state.w94 ^ state.w77;
        state.w22 = state.w77 ^ state.w22;
        // For w22 and w60: w94 = w30 | (w22 & ~w60), w60 & ~(w22 & w60) equals w60 & ~w22, and w82
        // = w22 ^ w60 builds w81 and w102.
        state.w77 = state.w60 | state.w22;
        state.w48 = state.w77 ^ state.w48;
        state.w94 = state.w77 & (~state.w60);
        state.w94 = state.w30 | state.w94;
        state.w118 = state.w22 & state.w60;
        state.w145 = state.w30 | state.w118;
        state.w145 = state.w77 ^ state.w145;
        state.w110 = state.w30 | state.w118;
        state.w78 = state.w60 & (~state.w118);
        state.w132 = state.w78 ^ state.w30;
        state.w68 = state.w22 ^ state.w68;
        state.w82 = state.w22 ^ state.w60;
        state.w81 = state.w30 | state.w82;
        state.w81 = state.w118 ^ state.w81;
        state.w102 = state.w82 & (~state.w30);
        state.w102 = state.w77 ^ state.w102;
        state.w77 = state.w22 & (~state.w60);
        state.w110 = state.w77 ^ state.w110;
        state.w56 = state.w77 & (~state.w30);
        state.w56 = state.w60 ^ state.w56;
        state.w119 = state.w77 & (~state.w30);
        state.w77 = state.w77 & (~state.w30);
        state.w77 = state.w82 ^ state.w77;
        // w88 = w80 ^ (w28 | (w146 ^ w88)), and w80 = w129 ^ (w58 & ~w88) goes into w49. w58's
        // value is read here and again when w58 is rebuilt below.
        state.w88 = state.w146 ^ state.w88;
        state.w88 = state.w28 | state.w88;
        state.w88 = state.w80 ^ state.w88;
        state.w80 = state.w58 & (~state.w88);
        state.w80 = state.w129 ^ state.w80;
        state.w49 = state.w80 ^ state.w49;
        // Each term ORs in w49 and mixes in w134. w138 = w134 | (w99 ^ (w49 | w138)) is 1 wherever
        // w134 is 1, while w150 is cleared there.
        state.w138 = state.w49 | state.w138;
        state.w138 = state.w99 ^ state.w138;
        state.w138 = state.w134 | state.w138;
        state.w72 = state.w49 | state.w72;
        state.w72 = state.w127 ^ state.w72;
        state.w150 = state.w49 | state.w150;
        state.w150 = state.w66 ^ state.w150;
        state.w150 = state.w150 & (~state.w134);
        state.w144 = state.w144 & (~state.w49);
        state.w144 = state.w100 ^ state.w144;
        state.w74 = state.w49 | state.w74;
        state.w74 = state.w106 ^ state.w74;
        state.w74 = state.w134 | state.w74;
        state.w74 = state.w144 ^ state.w74;
        state.w14 = state.w74 ^ state.w14;
        state.w74 = state.w14 | state.w30;
        state.w144 = state.w1 & (~state.w14);
        // w155 and w138 go into w0, its only assignment. The early w30 and w0 products used w0's
        // entry value; the products below use this one.
        state.w155 = state.w49 | state.w155;
        state.w155 = state.w163 ^ state.w155;
        state.w138 = state.w155 ^ state.w138;
        state.w0 = state.w138 ^ state.w0;
        // w138 = w8 & ~(w32 & ~w0). Five fields start as w54 & ~w0 and two as w54 & w0, and each
        // is then shaped by its own later steps.
        state.w138 = state.w32 & (~state.w0);
        state.w138 = state.w8 & (~state.w138);
        state.w155 = state.w54 & (~state.w0);
        state.w163 = state.w54 & (~state.w0);
        state.w106 = state.w54 & state.w0;
        state.w100 = state.w54 & state.w0;
        state.w100 = state.w30 & (~state.w100);
        state.w66 = state.w54 & (~state.w0);
        state.w73 = state.w0 & state.w73;
        state.w154 = state.w154 & (~state.w0);
        state.w127 = state.w54 & (~state.w0);
        state.w127 = state.w127 & state.w30;
        state.w99 = state.w54 & (~state.w0);
        state.w13 = state.w13 & (~state.w49);
        state.w13 = state.w153 ^ state.w13;
        state.w13 = state.w134 | state.w13;
        state.w13 = state.w72 ^ state.w13;
        state.w36 = state.w13 ^ state.w36;
        // w151 = w126 ^ (w151 & ~w49) is added to w150 and into w105. The products below pair w105
        // with w2, w10 and the w34 and w26 terms.
        state.w151 = state.w151 & (~state.w49);
        state.w151 = state.w126 ^ state.w151;
        state.w150 = state.w151 ^ state.w150;
        state.w105 = state.w150 ^ state.w105;
        state.w150 = state.w105 & state.w160;
        state.w150 = state.w150 & (~state.w2);
        state.w151 = state.w160 ^ state.w105;
        state.w151 = state.w2 | state.w151;
        state.w126 = state.w105 & state.w34;
        state.w126 = state.w33 ^ state.w126;
        state.w33 = state.w126 & (~state.w2);
        // w13 = w2 | (w105 & (w26 | w34)). w72 = w86 ^ (w105 & ~w92), with w86 = w34 ^ w26 and w92
        // = w26 | w34.
        state.w13 = state.w105 & state.w114;
        state.w13 = state.w2 | state.w13;
        state.w72 = state.w105 & (~state.w92);
        state.w72 = state.w86 ^ state.w72;
        state.w112 = state.w72 ^ state.w112;
        state.w112 = state.w112 & (~state.w10);
        state.w112 = state.w150 ^ state.w112;
        state.w150 = state.w105 & (~state.w34);
        state.w150 = state.w86 ^ state.w150;
        state.w13 = state.w150 ^ state.w13;
        state.w150 = state.w105 & state.w34;
        state.w150 = state.w34 ^ state.w150;
        state.w150 = state.w2 | state.w150;
        state.w162 = state.w105 & state.w162;
        state.w151 = state.w162 ^ state.w151;
        state.w151 = state.w151 | state.w10;
        state.w162 = state.w105 & state.w34;
        state.w162 = state.w160 ^ state.w162;
        state.w162 = state.w162 & (~state.w2);
        state.w162 = state.w126 ^ state.w162;
        state.w162 = state.w162 & (~state.w10);
        state.w162 = state.w13 ^ state.w162;
        // w13 is reset to w10 & (w2 | w105). w126 = w34 ^ (w105 & ~w86) gives w153 = w2 | w126 and
        // w80 = w126 ^ (w2 | (w105 & ~w34)).
        state.w13 = state.w2 | state.w105;
        state.w13 = state.w10 & state.w13;
        state.w126 = state.w105 & (~state.w86);
        state.w126 = state.w34 ^ state.w126;
        state.w153 = state.w2 | state.w126;
        state.w80 = state.w105 & (~state.w34);
        state.w80 = state.w2 | state.w80;
        state.w80 = state.w126 ^ state.w80;
        state.w92 = state.w105 & (~state.w92);
        state.w92 = state.w160 ^ state.w92;
        state.w126 = state.w105 & state.w160;
        state.w126 = state.w26 ^ state.w126;
        state.w126 = state.w2 | state.w126;
        state.w126 = state.w72 ^ state.w126;
        state.w101 = state.w126 ^ state.w101;
        state.w126 = state.w105 & (~state.w26);
        state.w126 = state.w86 ^ state.w126;
        state.w150 = state.w126 ^ state.w150;
        state.w13 = state.w150 ^ state.w13;
        state.w150 = state.w10 | state.w150;
        state.w150 = state.w80 ^ state.w150;
        state.w33 = state.w126 ^ state.w33;
        state.w33 = state.w33 | state.w10;
        state.w33 = state.w92 ^ state.w33;
        state.w92 = state.w105 & (~state.w160);
        state.w92 = state.w34 ^ state.w92;
        state.w92 = state.w92 & (~state.w2);
        state.w151 = state.w92 ^ state.w151;
        state.w114 = state.w105 & state.w114;
        state.w114 = state.w160 ^ state.w114;
        state.w153 = state.w114 ^ state.w153;
        state.w164 = state.w153 ^ state.w164;
        state.w58 = state.w88 & (~state.w58);
        state.w58 = state.w129 ^ state.w58;
        state.w35 = state.w58 ^ state.w35;
        state.w161 = state.w35 | state.w161;
        state.w161 = state.w133 ^ state.w161;
        state.w161 = state.w161 & state.w43;
        state.w65 = state.w65 & (~state.w35);
        state.w65 = state.w108 ^ state.w65;
        state.w75 = state.w35 | state.w75;
        state.w75 = state.w97 ^ state.w75;
        // w97 = w19 & ~w35, so w19 & ~w97 equals w19 & w35. w58 and w108 both take w27 | (w19 &
        // w35); w108 is then masked by w57, and w129 reduces to w57 & w19 & ~w35 & w27.
        state.w97 = state.w19 & (~state.w35);
        state.w108 = state.w19 & (~state.w97);
        state.w133 = state.w3 | state.w108;
        state.w58 = state.w27 | state.w108;
        state.w108 = state.w27 | state.w108;
        state.w108 = state.w57 & state.w108;
        state.w129 = state.w97 & (~state.w27);
        state.w129 = state.w97 ^ state.w129;
        state.w129 = state.w57 & state.w129;
        // w157 = w152 ^ (w157 & ~w35) reaches w6 through w161, w6's only assignment. Only the
        // products below see it, and (w6 | w122) ^ w122 there equals w6 & ~w122.
        state.w157 = state.w157 & (~state.w35);
        state.w157 = state.w152 ^ state.w157;
        state.w161 = state.w157 ^ state.w161;
        state.w6 = state.w161 ^ state.w6;
        state.w161 = state.w6 | state.w122;
        state.w161 = state.w122 ^ state.w161;
        state.w157 = state.w161 & state.w60;
        state.w161 = state.w161 & state.w60;
        state.w152 = state.w60 & (~state.w6);
        state.w152 = state.w52 & (~state.w152);
        state.w88 = state.w6 | state.w122;
        state.w153 = state.w88 & (~state.w60);
        state.w88 = state.w60 | state.w88;
        state.w114 = state.w35 ^ state.w27;
        state.w114 = state.w57 & state.w114;
        state.w160 = state.w35 & (~state.w27);
        state.w160 = state.w19 ^ state.w160;
        state.w160 = state.w57 & (~state.w160);
        state.w160 = state.w19 ^ state.w160;
        state.w160 = state.w3 | state.w160;
        state.w160 = state.w129 ^ state.w160;
        state.w160 = state.w160 & (~state.w11);
        // w130 = w65 ^ (w43 & ~(w59 ^ (w35 | w130))) goes into w135, which then masks the next
        // updates.
        state.w130 = state.w35 | state.w130;
        state.w130 = state.w59 ^ state.w130;
        state.w130 = state.w43 & (~state.w130);
        state.w130 = state.w65 ^ state.w130;
        state.w135 = state.w130 ^ state.w135;
        // w39 gets w13 ^ (w151 & ~w135) and w45 gets w164 ^ (w101 & ~w135), so their inner terms
        // are dropped wherever w135 is 1.
        state.w151 = state.w151 & (~state.w135);
        state.w151 = state.w13 ^ state.w151;
        state.w39 = state.w151 ^ state.w39;
        state.w101 = state.w101 & (~state.w135);
        state.w101 = state.w164 ^ state.w101;
        state.w45 = state.w101 ^ state.w45;
        // In lanes where w135 is 1, w134 is XORed with ~w162 through w162 ^ (w135 | w112). w33
        // ends as w150 ^ (w135 | w33) ^ w43.
        state.w101 = state.w2 & (~state.w135);
        state.w112 = state.w135 | state.w112;
        state.w112 = state.w162 ^ state.w112;
        state.w134 = state.w112 ^ state.w134;
        state.w33 = state.w135 | state.w33;
        state.w33 = state.w150 ^ state.w33;
        state.w33 = state.w33 ^ state.w43;
        state.w125 = state.w125 & (~state.w135);
        state.w76 = state.w35 | state.w76;
        state.w76 = state.w107 ^ state.w76;
        state.w76 = state.w76 & state.w43;
        state.w107 = state.w35 ^ state.w19;
        state.w159 = state.w107 ^ state.w159;
        state.w150 = state.w159 ^ state.w57;
        state.w159 = state.w57 | state.w159;
        // w112 = w35 & ~w19 seeds w162 = w112 ^ w27 ^ w57 and w93. w108 becomes (w93 ^ w108) & ~w3
        // while still holding w57 & (w27 | (w19 & w35)).
        state.w112 = state.w35 & (~state.w19);
        state.w162 = state.w112 ^ state.w27;
        state.w162 = state.w162 ^ state.w57;
        state.w93 = state.w112 ^ state.w93;
        state.w108 = state.w93 ^ state.w108;
        state.w108 = state.w108 & (~state.w3);
        // w151 = w97 ^ (w112 & ~w27). w58 takes w112, then w13 = w151 ^ (w57 & ~w58) is added to
        // w108 before w58 is narrowed to w57 & w58.
        state.w164 = state.w112 & (~state.w27);
        state.w151 = state.w112 & (~state.w27);
        state.w151 = state.w97 ^ state.w151;
        state.w58 = state.w112 ^ state.w58;
        state.w13 = state.w57 & (~state.w58);
        state.w13 = state.w151 ^ state.w13;
        state.w108 = state.w13 ^ state.w108;
        state.w58 = state.w57 & state.w58;
        state.w13 = state.w35 & (~state.w27);
        state.w13 = state.w97 ^ state.w13;
        state.w114 = state.w13 ^ state.w114;
        state.w114 = state.w114 & (~state.w3);
        state.w13 = state.w35 & (~state.w27);
        state.w13 = state.w57 & (~state.w13);
        // The last step leaves w130 = (w97 ^ (w27 | w35)) | w57, which is 1 in every lane where
        // w57 is 1. Every field written here keeps its value in the shared state when the method
        // returns.
        state.w151 = state.w27 | state.w35;
        state.w151 = state.w97 ^ state.w151;
        state.w130 = state.w151 | state.w57;
    }
}
