/*
 * Runs one fixed, straight-line boolean network over the fields of a shared BitsliceState and
 * exposes it through the BlockTransform interface. The transform method reads and rewrites dozens
 * of state fields in one long sequence of AND, AND-NOT, OR, XOR and NOT steps, and it reuses many
 * fields as scratch space once their earlier value has been consumed. Because only bitwise
 * operators appear, each bit position of a result depends only on the same bit position of its
 * operands. The byte arrays passed to transform are ignored, so a call's whole effect is the
 * change to the state object given to the constructor, which every other holder of that object
 * also sees.
 */
package unnamed;

/**
 * Holds no data of its own beyond the reference to the state; its only behaviour is the in-place
 * update in transform.
 */
final class BitsliceCipher2 implements BlockTransform {

	/**
	 * The only data transform touches. It is held by reference, so every update lands directly in
	 * the caller's object.
	 */
	private final BitsliceState state;

	/**
	 * Private, so code outside this class creates instances through the package-private
	 * constructor at the bottom, which forwards here.
	 */
	private BitsliceCipher2(final BitsliceState state) {
		this.state = state;
	}

	// Updates the shared bitsliced state in place; the buffers are not read here.
	@Override
	public final void transform(final byte[] input, final byte[] output) {
		// Folds several fields into s1: (s26 & s66) ^ s139, then OR s42, then clear each bit set
		// in s124. With s26=1, s66=1, s139=0, s42=0 and s124=0 the lane goes 1, 1, 1, 1; with
		// s124=1 it ends at 0. The entry value of s139 must be read here, before s139 is rewritten
		// a few steps further down.
		this.state.s1 = this.state.s26 & this.state.s66;
		this.state.s1 = this.state.s139 ^ this.state.s1;
		this.state.s1 = this.state.s1 | this.state.s42;
		this.state.s1 = this.state.s1 & ~this.state.s124;
		// s177 = s50 ^ (s26 & ~s4) is XORed into s144's previous contents, and that updated s144
		// is then XORed into s1. So s1 depends on what s144 held on entry, and the outcome of a
		// call depends on the state left by any earlier call.
		this.state.s177 = this.state.s26 & ~this.state.s4;
		this.state.s177 = this.state.s50 ^ this.state.s177;
		this.state.s144 = this.state.s177 ^ this.state.s144;
		this.state.s1 = this.state.s144 ^ this.state.s1;
		// AND-NOT against its own old value: a lane of s181 becomes 1 only where s26 is 1 and the
		// previous s181 was 0, before s184 is XORed in.
		this.state.s181 = this.state.s26 & ~this.state.s181;
		this.state.s181 = this.state.s184 ^ this.state.s181;
		this.state.s138 = this.state.s181 ^ this.state.s138;
		this.state.s174 = this.state.s138 ^ this.state.s174;
		// From here s138 is scratch. Its accumulated value went into s174 on the step above, so
		// overwriting it now loses nothing this method still reads. The same consume-then-reuse
		// pattern recurs throughout, which is why statements cannot be reordered freely.
		this.state.s138 = this.state.s26 & ~this.state.s4;
		this.state.s138 = this.state.s66 ^ this.state.s138;
		this.state.s100 = this.state.s138 ^ this.state.s100;
		this.state.s148 = this.state.s100 ^ this.state.s148;
		// s100, then s44, then s64 each pass the new term on, so s64 gains (s26 & ~s50) ^ old s44.
		this.state.s100 = this.state.s26 & ~this.state.s50;
		this.state.s44 = this.state.s100 ^ this.state.s44;
		this.state.s64 = this.state.s44 ^ this.state.s64;
		// s139 is overwritten with s26 & s139 only after its entry value fed s1 above. The result
		// is XORed into s168, and then, ANDed with s42 and XORed with s71, it becomes the s139
		// that is later gated by s34.
		this.state.s139 = this.state.s26 & this.state.s139;
		this.state.s139 = this.state.s180 ^ this.state.s139;
		this.state.s168 = this.state.s139 ^ this.state.s168;
		this.state.s139 = this.state.s42 & this.state.s139;
		this.state.s139 = this.state.s71 ^ this.state.s139;
		// Builds s186 = s168 ^ (s124 | (s127 ^ (s42 & ~(old s186 ^ s26)))), reading s168 after
		// s139 has been folded into it.
		this.state.s186 = this.state.s186 ^ this.state.s26;
		this.state.s186 = this.state.s42 & ~this.state.s186;
		this.state.s186 = this.state.s127 ^ this.state.s186;
		this.state.s186 = this.state.s124 | this.state.s186;
		this.state.s186 = this.state.s168 ^ this.state.s186;
		// A chain of in-place XORs in which each field absorbs the freshly updated one before it,
		// so s5 ends as old s5 ^ old s82 ^ old s101 ^ old s128 ^ s122. The three helpers are
		// rebuilt from the new s5 over the next steps, so their entry values survive only inside
		// s5.
		this.state.s128 = this.state.s122 ^ this.state.s128;
		this.state.s101 = this.state.s128 ^ this.state.s101;
		this.state.s82 = this.state.s101 ^ this.state.s82;
		this.state.s5 = this.state.s82 ^ this.state.s5;
		this.state.s82 = this.state.s21 | this.state.s5;
		this.state.s101 = this.state.s37 | this.state.s82;
		// At this point s82 is s21 | s5, so s82 & ~s21 equals s5 & ~s21. It has to be taken before
		// s82 is narrowed by ~s37 on the next step. Example: s5=1 and s21=0 give s82=1 and s128=1;
		// with s21=1 s128 is 0.
		this.state.s128 = this.state.s82 & ~this.state.s21;
		this.state.s82 = this.state.s82 & ~this.state.s37;
		this.state.s82 = this.state.s5 ^ this.state.s82;
		// s122 is reused for s5 & s21; its earlier role ended when it was XORed into s128 at the
		// top of the chain. The next steps derive s168, s128 and s71 from s37 | s122.
		this.state.s122 = this.state.s5 & this.state.s21;
		this.state.s168 = this.state.s37 | this.state.s122;
		this.state.s168 = this.state.s128 ^ this.state.s168;
		this.state.s165 = this.state.s168 ^ this.state.s165;
		// (s37 | s122) ^ s122 reduces to s37 & ~s122. With s37=1 and s122=0 the OR gives 1 and the
		// XOR keeps 1; with s122=1 the OR gives 1 and the XOR gives 0.
		this.state.s128 = this.state.s37 | this.state.s122;
		this.state.s128 = this.state.s122 ^ this.state.s128;
		this.state.s127 = this.state.s122 & ~this.state.s37;
		this.state.s71 = this.state.s37 | this.state.s122;
		this.state.s71 = this.state.s29 & this.state.s71;
		// s122 ^ (s122 & ~s37) equals s122 & s37, so s180 ends as s29 & ~(s122 & s37). Lanes where
		// both s122 and s37 are 1 are cleared and the rest copy s29: with s122=1, s37=1 and s29=1
		// the result is 0, and with s37=0 it is 1.
		this.state.s180 = this.state.s122 & ~this.state.s37;
		this.state.s180 = this.state.s122 ^ this.state.s180;
		this.state.s180 = this.state.s29 & ~this.state.s180;
		// Third use of s122, now s154 & ~s5 with the updated s5. s100 is computed as s33 & ~s122
		// twice because its first value is consumed into s49 before the second copy is needed.
		this.state.s122 = this.state.s154 & ~this.state.s5;
		this.state.s49 = this.state.s122 ^ this.state.s49;
		this.state.s49 = this.state.s121 | this.state.s49;
		this.state.s44 = this.state.s33 & ~this.state.s122;
		this.state.s44 = this.state.s122 ^ this.state.s44;
		this.state.s44 = this.state.s44 & ~this.state.s121;
		this.state.s100 = this.state.s33 & ~this.state.s122;
		this.state.s100 = this.state.s5 ^ this.state.s100;
		this.state.s49 = this.state.s100 ^ this.state.s49;
		this.state.s100 = this.state.s33 & ~this.state.s122;
		// s138 = s5 | s122 is read three ways before it is replaced: masked by ~s121 into s66,
		// XORed into s28, and XORed with s33 into s181. Only then is it narrowed to s122 ^ (s33 &
		// s138).
		this.state.s138 = this.state.s5 | this.state.s122;
		this.state.s66 = this.state.s138 & ~this.state.s121;
		this.state.s28 = this.state.s138 ^ this.state.s28;
		this.state.s181 = this.state.s138 ^ this.state.s33;
		this.state.s138 = this.state.s33 & this.state.s138;
		this.state.s138 = this.state.s122 ^ this.state.s138;
		this.state.s184 = this.state.s138 & ~this.state.s121;
		this.state.s144 = this.state.s33 & ~this.state.s5;
		this.state.s177 = this.state.s121 | this.state.s144;
		this.state.s177 = this.state.s181 ^ this.state.s177;
		this.state.s177 = this.state.s51 | this.state.s177;
		// s181 = s5 ^ s21 is the shared operand for the next block, which builds values like s84 &
		// ~(s82 ^ (s29 & ~s181)). Any lane with s84=0 ends as 0 in such a value, and with s84=1 it
		// takes the complement of the inner XOR.
		this.state.s181 = this.state.s5 ^ this.state.s21;
		this.state.s52 = this.state.s181 & ~this.state.s37;
		this.state.s52 = this.state.s5 ^ this.state.s52;
		this.state.s166 = this.state.s29 & ~this.state.s181;
		this.state.s166 = this.state.s82 ^ this.state.s166;
		this.state.s166 = this.state.s84 & ~this.state.s166;
		this.state.s101 = this.state.s181 ^ this.state.s101;
		this.state.s101 = this.state.s29 & ~this.state.s101;
		this.state.s101 = this.state.s52 ^ this.state.s101;
		// s52 is rebuilt from s181 & ~s37 after its first value went into s101; the two versions
		// differ only in XORing s5 versus s21.
		this.state.s52 = this.state.s181 & ~this.state.s37;
		this.state.s52 = this.state.s21 ^ this.state.s52;
		this.state.s82 = this.state.s29 & ~this.state.s52;
		this.state.s82 = this.state.s5 ^ this.state.s82;
		this.state.s82 = this.state.s84 & this.state.s82;
		this.state.s82 = this.state.s165 ^ this.state.s82;
		this.state.s52 = this.state.s29 & ~this.state.s52;
		this.state.s52 = this.state.s128 ^ this.state.s52;
		this.state.s52 = this.state.s84 & ~this.state.s52;
		this.state.s128 = this.state.s29 & ~this.state.s181;
		this.state.s128 = this.state.s168 ^ this.state.s128;
		this.state.s128 = this.state.s84 & this.state.s128;
		this.state.s128 = this.state.s101 ^ this.state.s128;
		// Both results come from the same s128: s101 takes s121 | s128, and only then does s128
		// shrink to s128 & s121. Taking the AND first would make the OR read the narrowed value.
		this.state.s101 = this.state.s121 | this.state.s128;
		this.state.s128 = this.state.s128 & this.state.s121;
		this.state.s127 = this.state.s181 ^ this.state.s127;
		this.state.s180 = this.state.s127 ^ this.state.s180;
		this.state.s166 = this.state.s180 ^ this.state.s166;
		this.state.s180 = this.state.s121 | this.state.s166;
		this.state.s180 = this.state.s82 ^ this.state.s180;
		// s108 absorbs the new s180 in place, and s180 is immediately reused as s93 ^ s108 with
		// the updated s108. That s180 is next read in the s162 rebuild after the s55 block.
		this.state.s108 = this.state.s180 ^ this.state.s108;
		this.state.s180 = this.state.s93 ^ this.state.s108;
		this.state.s166 = this.state.s121 & this.state.s166;
		this.state.s166 = this.state.s82 ^ this.state.s166;
		// s164 is XORed with the new s166 and then drives the next block. s119, s6, s58 and s83
		// each AND or AND-NOT s164 with their own previous value before another field is folded
		// in, so each is read before it is recycled as scratch.
		this.state.s164 = this.state.s166 ^ this.state.s164;
		this.state.s119 = this.state.s164 & this.state.s119;
		this.state.s119 = this.state.s131 ^ this.state.s119;
		this.state.s41 = this.state.s119 ^ this.state.s41;
		this.state.s119 = this.state.s164 ^ this.state.s38;
		this.state.s131 = this.state.s38 & this.state.s164;
		this.state.s6 = this.state.s164 & ~this.state.s6;
		this.state.s6 = this.state.s173 ^ this.state.s6;
		this.state.s84 = this.state.s6 ^ this.state.s84;
		// s6 and s173 both receive s38 & ~s164, just as s131 and s58 both receive s38 & s164. The
		// duplicates start separate fields from the same value so that each can be changed on its
		// own later.
		this.state.s6 = this.state.s38 & ~this.state.s164;
		this.state.s173 = this.state.s38 & ~this.state.s164;
		this.state.s58 = this.state.s164 & ~this.state.s58;
		this.state.s58 = this.state.s172 ^ this.state.s58;
		this.state.s31 = this.state.s58 ^ this.state.s31;
		this.state.s58 = this.state.s38 & this.state.s164;
		this.state.s83 = this.state.s83 & ~this.state.s164;
		this.state.s83 = this.state.s172 ^ this.state.s83;
		this.state.s83 = this.state.s83 ^ this.state.s154;
		this.state.s71 = this.state.s127 ^ this.state.s71;
		this.state.s52 = this.state.s71 ^ this.state.s52;
		this.state.s101 = this.state.s52 ^ this.state.s101;
		this.state.s34 = this.state.s101 ^ this.state.s34;
		// s34 was just XOR-updated and now acts per lane as a selector: each pair of steps forms y
		// ^ (s34 & x) or y ^ (s34 & ~x). For s148 = s68 ^ (s34 & s148), s34=0 gives s68 alone and
		// s34=1 gives s68 ^ old s148, so s68=1 with s148=1 yields 0.
		this.state.s148 = this.state.s34 & this.state.s148;
		this.state.s148 = this.state.s68 ^ this.state.s148;
		this.state.s161 = this.state.s148 ^ this.state.s161;
		this.state.s174 = this.state.s34 & this.state.s174;
		this.state.s174 = this.state.s186 ^ this.state.s174;
		this.state.s7 = this.state.s174 ^ this.state.s7;
		this.state.s64 = this.state.s34 & ~this.state.s64;
		this.state.s64 = this.state.s74 ^ this.state.s64;
		this.state.s47 = this.state.s64 ^ this.state.s47;
		// Four fields receive the identical value s47 & s31. They start equal but are later XORed
		// with different values (s155, s167, s100 or s39), so sharing one field would make those
		// updates interfere.
		this.state.s64 = this.state.s47 & this.state.s31;
		this.state.s74 = this.state.s47 & this.state.s31;
		this.state.s174 = this.state.s47 & this.state.s31;
		this.state.s186 = this.state.s47 & this.state.s31;
		this.state.s139 = this.state.s34 & ~this.state.s139;
		this.state.s139 = this.state.s1 ^ this.state.s139;
		// s21 is rewritten here. Every earlier read of s21 (the s82, s128, s181 and s52 steps)
		// used its entry value, and every later read uses the new one, starting with s139 = s84 |
		// s21.
		this.state.s21 = this.state.s139 ^ this.state.s21;
		this.state.s139 = this.state.s84 | this.state.s21;
		this.state.s128 = this.state.s52 ^ this.state.s128;
		this.state.s149 = this.state.s128 ^ this.state.s149;
		// s149 now acts as the selector. Each partial result is combined with s2 either by & ~s2,
		// which zeroes lanes where s2 is 1, or by | s2, which forces them to 1, before it is XORed
		// into its partner. Example: s60 = ((s60 & s149) ^ s97) & ~s2 is 0 wherever s2 is 1.
		this.state.s114 = this.state.s114 & this.state.s149;
		this.state.s114 = this.state.s171 ^ this.state.s114;
		this.state.s60 = this.state.s60 & this.state.s149;
		this.state.s60 = this.state.s97 ^ this.state.s60;
		this.state.s60 = this.state.s60 & ~this.state.s2;
		this.state.s60 = this.state.s114 ^ this.state.s60;
		this.state.s114 = this.state.s149 & ~this.state.s81;
		this.state.s114 = this.state.s175 ^ this.state.s114;
		this.state.s114 = this.state.s114 | this.state.s2;
		this.state.s175 = this.state.s149 & ~this.state.s142;
		this.state.s175 = this.state.s19 ^ this.state.s175;
		this.state.s175 = this.state.s175 | this.state.s2;
		this.state.s94 = this.state.s149 & ~this.state.s94;
		this.state.s94 = this.state.s142 ^ this.state.s94;
		this.state.s94 = this.state.s2 & this.state.s94;
		this.state.s56 = this.state.s56 & this.state.s149;
		this.state.s56 = this.state.s40 ^ this.state.s56;
		// s171 = s81 ^ (s149 | s171) is XORed into both s114 and s94, so both have to be updated
		// before s171 is reused further down.
		this.state.s171 = this.state.s149 | this.state.s171;
		this.state.s171 = this.state.s81 ^ this.state.s171;
		this.state.s114 = this.state.s171 ^ this.state.s114;
		this.state.s94 = this.state.s171 ^ this.state.s94;
		this.state.s102 = this.state.s102 ^ this.state.s149;
		this.state.s175 = this.state.s102 ^ this.state.s175;
		this.state.s167 = this.state.s149 & this.state.s167;
		this.state.s167 = this.state.s97 ^ this.state.s167;
		this.state.s167 = this.state.s167 | this.state.s2;
		this.state.s167 = this.state.s56 ^ this.state.s167;
		this.state.s56 = this.state.s19 & ~this.state.s149;
		this.state.s56 = this.state.s2 | this.state.s56;
		this.state.s97 = this.state.s149 & ~this.state.s97;
		this.state.s97 = this.state.s95 ^ this.state.s97;
		this.state.s56 = this.state.s97 ^ this.state.s56;
		this.state.s97 = this.state.s149 & ~this.state.s24;
		this.state.s97 = this.state.s72 ^ this.state.s97;
		this.state.s97 = this.state.s97 & ~this.state.s2;
		// s19 is XORed with s149 in place and then combined with the masked s97. Its entry value
		// therefore carries into the s97 that later goes through s135 and s56 into s15.
		this.state.s19 = this.state.s19 ^ this.state.s149;
		this.state.s97 = this.state.s19 ^ this.state.s97;
		this.state.s136 = this.state.s149 & ~this.state.s136;
		this.state.s136 = this.state.s158 ^ this.state.s136;
		this.state.s136 = this.state.s2 | this.state.s136;
		this.state.s183 = this.state.s149 & this.state.s183;
		this.state.s183 = this.state.s185 ^ this.state.s183;
		this.state.s136 = this.state.s183 ^ this.state.s136;
		// s183 and s185 both start from s33 & ~s5, read while s5 still holds the value from the
		// in-place chain near the start. s5 is replaced again only after the s55 block.
		this.state.s183 = this.state.s33 & ~this.state.s5;
		this.state.s185 = this.state.s33 & ~this.state.s5;
		this.state.s185 = this.state.s122 ^ this.state.s185;
		this.state.s185 = this.state.s185 & ~this.state.s121;
		// s158 = s154 | s5 seeds three copies of s33 & ~s158. The s122 copy becomes s158 ^ (s33 &
		// ~s158), which is s158 | s33: with s158=0 and s33=1 the AND gives 1 and the XOR keeps it,
		// and with s158=1 the AND gives 0 and the XOR gives 1.
		this.state.s158 = this.state.s154 | this.state.s5;
		this.state.s19 = this.state.s33 & ~this.state.s158;
		this.state.s72 = this.state.s33 & ~this.state.s158;
		this.state.s72 = this.state.s122 ^ this.state.s72;
		this.state.s122 = this.state.s33 & ~this.state.s158;
		this.state.s122 = this.state.s158 ^ this.state.s122;
		this.state.s158 = this.state.s154 & this.state.s5;
		this.state.s95 = this.state.s5 & ~this.state.s154;
		this.state.s185 = this.state.s95 ^ this.state.s185;
		this.state.s185 = this.state.s51 | this.state.s185;
		this.state.s185 = this.state.s49 ^ this.state.s185;
		this.state.s49 = this.state.s33 & ~this.state.s95;
		this.state.s49 = this.state.s95 ^ this.state.s49;
		this.state.s49 = this.state.s121 & ~this.state.s49;
		this.state.s49 = this.state.s144 ^ this.state.s49;
		this.state.s49 = this.state.s51 | this.state.s49;
		// With s95 = s5 & ~s154, s5 & ~s95 reduces to s5 & s154. With s5=1 and s154=1, s95 is 0
		// and s144 is 1; with s154=0, s95 is 1 and s144 is 0.
		this.state.s144 = this.state.s5 & ~this.state.s95;
		this.state.s102 = this.state.s121 | this.state.s144;
		this.state.s91 = this.state.s144 ^ this.state.s91;
		this.state.s177 = this.state.s91 ^ this.state.s177;
		// s95 ^ (s33 & s95) reduces to s95 & ~s33. This value feeds s171, s66, s144 and s102
		// before s91 is replaced by s154 ^ s5.
		this.state.s91 = this.state.s33 & this.state.s95;
		this.state.s91 = this.state.s95 ^ this.state.s91;
		this.state.s171 = this.state.s91 & this.state.s121;
		this.state.s171 = this.state.s144 ^ this.state.s171;
		this.state.s171 = this.state.s51 | this.state.s171;
		this.state.s66 = this.state.s91 ^ this.state.s66;
		this.state.s66 = this.state.s51 | this.state.s66;
		this.state.s144 = this.state.s121 | this.state.s91;
		this.state.s144 = this.state.s138 ^ this.state.s144;
		this.state.s171 = this.state.s144 ^ this.state.s171;
		this.state.s102 = this.state.s91 ^ this.state.s102;
		this.state.s102 = this.state.s102 & ~this.state.s51;
		// s91 = s154 ^ s5 is set here and not reassigned until the last step of the method. Every
		// read of s91 in between (for s100, s19, s183, s44 and s166) therefore sees this value.
		this.state.s91 = this.state.s154 ^ this.state.s5;
		this.state.s100 = this.state.s91 ^ this.state.s100;
		this.state.s100 = this.state.s100 & ~this.state.s121;
		this.state.s100 = this.state.s122 ^ this.state.s100;
		this.state.s102 = this.state.s100 ^ this.state.s102;
		// s123 gates s102 by AND-NOT: lanes where s123 is 0 become 0 and lanes where it is 1 take
		// the complement of s102. s171 is then XORed in before the whole value is folded into
		// s135.
		this.state.s102 = this.state.s123 & ~this.state.s102;
		this.state.s102 = this.state.s171 ^ this.state.s102;
		this.state.s135 = this.state.s102 ^ this.state.s135;
		// From here s135 and s10 drive a block that also uses s26, s34 and s105. s102 = s105 |
		// (s26 & s135 & ~s34) is set now and completed only later, when s97 is XORed into it on
		// the way to s148 and then s45.
		this.state.s102 = this.state.s26 & this.state.s135;
		this.state.s102 = this.state.s102 & ~this.state.s34;
		this.state.s102 = this.state.s105 | this.state.s102;
		// s171 = s10 ^ s135 and s144 = s10 & ~s135 are the building blocks most of the following
		// steps reuse. s122 = s171 ^ s26 here is read again in the s167 step of the s97 block.
		this.state.s171 = this.state.s10 ^ this.state.s135;
		this.state.s100 = this.state.s26 & this.state.s171;
		this.state.s122 = this.state.s171 ^ this.state.s26;
		this.state.s144 = this.state.s10 & ~this.state.s135;
		this.state.s138 = this.state.s26 & this.state.s144;
		this.state.s138 = this.state.s10 ^ this.state.s138;
		this.state.s81 = this.state.s138 | this.state.s34;
		this.state.s81 = this.state.s10 ^ this.state.s81;
		this.state.s81 = this.state.s105 | this.state.s81;
		// s142 starts as s26 & s144 and is read twice through AND-NOT against s34 (for s128 and
		// s52) before it is narrowed to s34 & s142, so both AND-NOT reads must come first.
		this.state.s142 = this.state.s26 & this.state.s144;
		this.state.s128 = this.state.s34 & ~this.state.s142;
		this.state.s128 = this.state.s10 ^ this.state.s128;
		this.state.s52 = this.state.s34 & ~this.state.s142;
		this.state.s52 = this.state.s171 ^ this.state.s52;
		this.state.s142 = this.state.s34 & this.state.s142;
		this.state.s142 = this.state.s26 ^ this.state.s142;
		this.state.s142 = this.state.s142 & ~this.state.s105;
		this.state.s142 = this.state.s52 ^ this.state.s142;
		this.state.s52 = this.state.s26 & ~this.state.s144;
		this.state.s52 = this.state.s135 ^ this.state.s52;
		// s135 ^ (s26 & ~s135) equals s135 | s26. That value masked by ~s34 feeds s148, and then
		// s1 itself is masked the same way, so s1 & ~s34 is formed twice: s148 continues with s26
		// and s105, while s1 is kept for the s97 step.
		this.state.s1 = this.state.s26 & ~this.state.s135;
		this.state.s1 = this.state.s135 ^ this.state.s1;
		this.state.s148 = this.state.s1 & ~this.state.s34;
		this.state.s148 = this.state.s26 ^ this.state.s148;
		this.state.s148 = this.state.s105 | this.state.s148;
		this.state.s1 = this.state.s1 & ~this.state.s34;
		this.state.s175 = this.state.s135 & ~this.state.s175;
		this.state.s175 = this.state.s94 ^ this.state.s175;
		// s37 absorbs s94 ^ (s135 & ~s175) in place. The steps right after derive s175, s94, s68,
		// s101, s71, s127 and s172 from the new s37 and s7.
		this.state.s37 = this.state.s175 ^ this.state.s37;
		this.state.s175 = this.state.s7 ^ this.state.s37;
		this.state.s94 = this.state.s7 & this.state.s37;
		// s37 & ~(s7 & s37) reduces to s37 & ~s7, the same value s101 gets next. Likewise (s7 |
		// s37) & ~s37 reduces to s7 & ~s37, the same value s172 gets, so s127 and s172 start
		// equal.
		this.state.s68 = this.state.s37 & ~this.state.s94;
		this.state.s101 = this.state.s37 & ~this.state.s7;
		this.state.s71 = this.state.s7 | this.state.s37;
		this.state.s127 = this.state.s71 & ~this.state.s37;
		this.state.s172 = this.state.s7 & ~this.state.s37;
		this.state.s167 = this.state.s135 & ~this.state.s167;
		this.state.s167 = this.state.s114 ^ this.state.s167;
		this.state.s89 = this.state.s167 ^ this.state.s89;
		// s167 = s34 & (s144 ^ (s26 & s135 & s10)) is held while s166 and s144 are rebuilt. It is
		// then XORed with the new s144 = s114 ^ s26 before reaching s81.
		this.state.s167 = this.state.s135 & this.state.s10;
		this.state.s167 = this.state.s26 & this.state.s167;
		this.state.s167 = this.state.s144 ^ this.state.s167;
		this.state.s167 = this.state.s34 & this.state.s167;
		this.state.s114 = this.state.s10 | this.state.s135;
		this.state.s166 = this.state.s26 & ~this.state.s114;
		this.state.s166 = this.state.s144 ^ this.state.s166;
		this.state.s166 = this.state.s166 & ~this.state.s34;
		this.state.s144 = this.state.s114 ^ this.state.s26;
		this.state.s167 = this.state.s144 ^ this.state.s167;
		this.state.s81 = this.state.s167 ^ this.state.s81;
		this.state.s100 = this.state.s114 ^ this.state.s100;
		this.state.s100 = this.state.s100 | this.state.s34;
		this.state.s100 = this.state.s138 ^ this.state.s100;
		// s60 = s136 ^ (s135 & ~s60) is folded into s67, after which both s60 and s136 are reused.
		// s136 is rebuilt through alternating OR s34, XOR, AND-NOT s105 and AND-NOT s2 steps that
		// read the fresh s171, s100 and s81, and it ends in s134.
		this.state.s60 = this.state.s135 & ~this.state.s60;
		this.state.s60 = this.state.s136 ^ this.state.s60;
		this.state.s67 = this.state.s60 ^ this.state.s67;
		this.state.s60 = this.state.s26 & ~this.state.s135;
		this.state.s60 = this.state.s34 & ~this.state.s60;
		this.state.s136 = this.state.s26 & this.state.s135;
		this.state.s136 = this.state.s171 ^ this.state.s136;
		this.state.s136 = this.state.s136 | this.state.s34;
		this.state.s136 = this.state.s10 ^ this.state.s136;
		this.state.s136 = this.state.s136 & ~this.state.s105;
		this.state.s136 = this.state.s100 ^ this.state.s136;
		this.state.s136 = this.state.s2 & ~this.state.s136;
		this.state.s136 = this.state.s81 ^ this.state.s136;
		this.state.s134 = this.state.s136 ^ this.state.s134;
		// Same selector shape as before: s97 = s56 ^ (s135 & ~s97) goes into s15. s97 is then
		// reused as s135 & ~s10, which feeds s56, s1 and s167, and later the s97 that goes into
		// s102.
		this.state.s97 = this.state.s135 & ~this.state.s97;
		this.state.s97 = this.state.s56 ^ this.state.s97;
		this.state.s15 = this.state.s97 ^ this.state.s15;
		this.state.s97 = this.state.s135 & ~this.state.s10;
		this.state.s56 = this.state.s135 & ~this.state.s97;
		this.state.s56 = this.state.s34 & ~this.state.s56;
		this.state.s56 = this.state.s105 | this.state.s56;
		this.state.s56 = this.state.s128 ^ this.state.s56;
		this.state.s56 = this.state.s2 & ~this.state.s56;
		// s1 ends as s142 ^ (s2 & (s166 ^ (s105 | (s97 ^ s1)))). With s2=0 the lane reduces to
		// s142 alone; with s2=1 the inner chain is XORed in. The result is folded into s39.
		this.state.s1 = this.state.s97 ^ this.state.s1;
		this.state.s1 = this.state.s105 | this.state.s1;
		this.state.s1 = this.state.s166 ^ this.state.s1;
		this.state.s1 = this.state.s2 & this.state.s1;
		this.state.s1 = this.state.s142 ^ this.state.s1;
		this.state.s39 = this.state.s1 ^ this.state.s39;
		// The new s39 and s31, s47, s89 drive a long block. Many values end as x & ~s89 or s89 &
		// x, so s89 decides per lane which term survives when they are XORed together later. s1 =
		// s39 & s31 is the shared product reused by s142, s166, s82 and s182.
		this.state.s1 = this.state.s39 & this.state.s31;
		this.state.s142 = this.state.s47 & this.state.s1;
		this.state.s142 = this.state.s39 ^ this.state.s142;
		this.state.s142 = this.state.s89 & ~this.state.s142;
		this.state.s166 = this.state.s47 & this.state.s1;
		this.state.s128 = this.state.s47 & ~this.state.s39;
		this.state.s128 = this.state.s31 ^ this.state.s128;
		this.state.s128 = this.state.s128 | this.state.s89;
		this.state.s136 = this.state.s39 & this.state.s7;
		this.state.s81 = this.state.s7 & ~this.state.s136;
		this.state.s186 = this.state.s39 ^ this.state.s186;
		this.state.s100 = this.state.s47 & ~this.state.s39;
		this.state.s171 = this.state.s39 & ~this.state.s7;
		// s167 = s31 ^ s39 serves only this block; its previous value from the s135 block was
		// already consumed into s81.
		this.state.s167 = this.state.s31 ^ this.state.s39;
		this.state.s144 = this.state.s47 & ~this.state.s167;
		this.state.s144 = this.state.s31 ^ this.state.s144;
		this.state.s144 = this.state.s89 & this.state.s144;
		this.state.s144 = this.state.s39 ^ this.state.s144;
		this.state.s82 = this.state.s47 & ~this.state.s167;
		this.state.s82 = this.state.s1 ^ this.state.s82;
		this.state.s82 = this.state.s82 & ~this.state.s89;
		// s181 and s168 both take s47 & s167. s181 is later XORed with s100 and then feeds s128,
		// while s168 is XORed into s111 and s165 before being rebuilt.
		this.state.s181 = this.state.s47 & this.state.s167;
		this.state.s168 = this.state.s47 & this.state.s167;
		this.state.s74 = this.state.s167 ^ this.state.s74;
		this.state.s74 = this.state.s74 & ~this.state.s89;
		this.state.s165 = this.state.s47 & ~this.state.s167;
		this.state.s176 = this.state.s39 & this.state.s15;
		this.state.s182 = this.state.s31 | this.state.s39;
		this.state.s100 = this.state.s182 ^ this.state.s100;
		this.state.s111 = this.state.s100 | this.state.s89;
		this.state.s111 = this.state.s168 ^ this.state.s111;
		this.state.s142 = this.state.s100 ^ this.state.s142;
		this.state.s182 = this.state.s47 & ~this.state.s182;
		this.state.s182 = this.state.s1 ^ this.state.s182;
		this.state.s74 = this.state.s182 ^ this.state.s74;
		this.state.s182 = this.state.s89 & this.state.s182;
		this.state.s1 = this.state.s7 & ~this.state.s39;
		// s100 is rebuilt as s31 & ~s39 and used for s181, s178 and s174. ORing it with s39
		// afterwards turns it into s31 | s39, so lanes where s39 is 1 are set too; that value
		// feeds s163, s165 and s168.
		this.state.s100 = this.state.s31 & ~this.state.s39;
		this.state.s181 = this.state.s100 ^ this.state.s181;
		this.state.s128 = this.state.s181 ^ this.state.s128;
		this.state.s181 = this.state.s100 | this.state.s89;
		this.state.s178 = this.state.s47 & ~this.state.s100;
		this.state.s174 = this.state.s100 ^ this.state.s174;
		this.state.s99 = this.state.s174 & ~this.state.s89;
		this.state.s99 = this.state.s186 ^ this.state.s99;
		this.state.s174 = this.state.s174 & ~this.state.s89;
		this.state.s174 = this.state.s31 ^ this.state.s174;
		this.state.s100 = this.state.s100 | this.state.s39;
		this.state.s163 = this.state.s47 & this.state.s100;
		this.state.s163 = this.state.s163 & ~this.state.s89;
		this.state.s165 = this.state.s100 ^ this.state.s165;
		this.state.s165 = this.state.s89 & this.state.s165;
		this.state.s165 = this.state.s168 ^ this.state.s165;
		this.state.s168 = this.state.s47 & this.state.s100;
		this.state.s168 = this.state.s100 ^ this.state.s168;
		this.state.s168 = this.state.s168 & ~this.state.s89;
		this.state.s168 = this.state.s186 ^ this.state.s168;
		// s186 = s39 | s7 followed by s186 & ~s7 reduces to s39 & ~s7: with s39=1 and s7=0 the
		// lane is 1, and with s7=1 it is 0.
		this.state.s186 = this.state.s39 | this.state.s7;
		this.state.s100 = this.state.s186 & ~this.state.s7;
		this.state.s113 = this.state.s15 | this.state.s100;
		// s155 = s39 & ~s31 is folded into s166, s178 and s64 before it is replaced by s39 ^ s7.
		// The s64 here is one of the four copies of s47 & s31 made earlier.
		this.state.s155 = this.state.s39 & ~this.state.s31;
		this.state.s166 = this.state.s155 ^ this.state.s166;
		this.state.s182 = this.state.s166 ^ this.state.s182;
		this.state.s166 = this.state.s166 & ~this.state.s89;
		this.state.s166 = this.state.s39 ^ this.state.s166;
		this.state.s178 = this.state.s155 ^ this.state.s178;
		this.state.s181 = this.state.s178 ^ this.state.s181;
		this.state.s178 = this.state.s47 & this.state.s155;
		this.state.s178 = this.state.s167 ^ this.state.s178;
		this.state.s163 = this.state.s178 ^ this.state.s163;
		this.state.s64 = this.state.s155 ^ this.state.s64;
		this.state.s178 = this.state.s64 & ~this.state.s89;
		this.state.s178 = this.state.s155 ^ this.state.s178;
		this.state.s64 = this.state.s64 & ~this.state.s89;
		this.state.s64 = this.state.s47 ^ this.state.s64;
		this.state.s155 = this.state.s39 ^ this.state.s7;
		// s97 still holds s135 & ~s10. Gated by s26 and s34 it completes s60, which goes into s56,
		// and s56 then has s33 XORed in. s97 is then replaced by s114 ^ (s26 & ~s97), and its s34
		// & ~s97 and s34 & s97 parts reach s45 through s148 and s102 respectively.
		this.state.s167 = this.state.s26 & this.state.s97;
		this.state.s60 = this.state.s167 ^ this.state.s60;
		this.state.s60 = this.state.s60 & ~this.state.s105;
		this.state.s167 = this.state.s34 & ~this.state.s97;
		this.state.s167 = this.state.s122 ^ this.state.s167;
		this.state.s60 = this.state.s167 ^ this.state.s60;
		this.state.s56 = this.state.s60 ^ this.state.s56;
		this.state.s56 = this.state.s56 ^ this.state.s33;
		this.state.s97 = this.state.s26 & ~this.state.s97;
		this.state.s97 = this.state.s114 ^ this.state.s97;
		this.state.s114 = this.state.s34 & ~this.state.s97;
		this.state.s114 = this.state.s52 ^ this.state.s114;
		this.state.s148 = this.state.s114 ^ this.state.s148;
		this.state.s148 = this.state.s2 & ~this.state.s148;
		this.state.s97 = this.state.s34 & this.state.s97;
		this.state.s97 = this.state.s138 ^ this.state.s97;
		this.state.s102 = this.state.s97 ^ this.state.s102;
		this.state.s148 = this.state.s102 ^ this.state.s148;
		this.state.s45 = this.state.s148 ^ this.state.s45;
		// s148 and s102 both get s7 & s45 after their previous values went into s45. s127 = s45 &
		// ~s127 uses the s7 & ~s37 value s127 took in the s37 block.
		this.state.s148 = this.state.s7 & this.state.s45;
		this.state.s102 = this.state.s7 & this.state.s45;
		this.state.s127 = this.state.s45 & ~this.state.s127;
		// Uses s91 = s154 ^ s5 to finish s184, s183, s44 and s49. s44 is gated by ~s51 and then by
		// AND-NOT with s123 before being folded into s20.
		this.state.s19 = this.state.s91 ^ this.state.s19;
		this.state.s184 = this.state.s19 ^ this.state.s184;
		this.state.s183 = this.state.s91 ^ this.state.s183;
		this.state.s44 = this.state.s183 ^ this.state.s44;
		this.state.s49 = this.state.s44 ^ this.state.s49;
		this.state.s44 = this.state.s33 & ~this.state.s91;
		this.state.s44 = this.state.s154 ^ this.state.s44;
		this.state.s44 = this.state.s44 & ~this.state.s51;
		this.state.s44 = this.state.s72 ^ this.state.s44;
		this.state.s44 = this.state.s123 & ~this.state.s44;
		this.state.s44 = this.state.s49 ^ this.state.s44;
		this.state.s20 = this.state.s44 ^ this.state.s20;
		// (s4 | s20) & ~s4 reduces to s20 & ~s4: with s4=0 and s20=1 the OR is 1 and the mask
		// keeps it, while s4=1 clears it. s49, s72, s154 and s183 then start from s36 | s44.
		this.state.s44 = this.state.s4 | this.state.s20;
		this.state.s44 = this.state.s44 & ~this.state.s4;
		this.state.s49 = this.state.s36 | this.state.s44;
		this.state.s49 = this.state.s4 ^ this.state.s49;
		this.state.s72 = this.state.s36 | this.state.s44;
		this.state.s154 = this.state.s36 | this.state.s44;
		this.state.s183 = this.state.s36 | this.state.s44;
		// s4, s20, s36, s140 and s12 drive this block. s140 gates terms by AND or AND-NOT and s12
		// gates the combined results, so in a lane with s12=0 every term ANDed with s12 vanishes
		// and only the other side of its XOR remains.
		this.state.s19 = this.state.s4 & ~this.state.s20;
		this.state.s19 = this.state.s19 & ~this.state.s36;
		this.state.s19 = this.state.s44 ^ this.state.s19;
		this.state.s19 = this.state.s140 & ~this.state.s19;
		// s44 = s20 & s4 and then s4 & ~s44 reduces to s4 & ~s20; s44 is reused right after as s20
		// & ~s4.
		this.state.s44 = this.state.s20 & this.state.s4;
		this.state.s97 = this.state.s4 & ~this.state.s44;
		this.state.s138 = this.state.s36 | this.state.s97;
		this.state.s138 = this.state.s44 ^ this.state.s138;
		this.state.s44 = this.state.s20 & ~this.state.s4;
		this.state.s72 = this.state.s44 ^ this.state.s72;
		this.state.s72 = this.state.s140 & ~this.state.s72;
		this.state.s114 = this.state.s44 & ~this.state.s36;
		this.state.s114 = this.state.s140 & ~this.state.s114;
		this.state.s44 = this.state.s44 & ~this.state.s36;
		this.state.s44 = this.state.s97 ^ this.state.s44;
		this.state.s72 = this.state.s44 ^ this.state.s72;
		this.state.s114 = this.state.s44 ^ this.state.s114;
		this.state.s44 = this.state.s140 & this.state.s20;
		this.state.s97 = this.state.s20 ^ this.state.s4;
		this.state.s154 = this.state.s97 ^ this.state.s154;
		this.state.s44 = this.state.s154 ^ this.state.s44;
		this.state.s154 = this.state.s140 & this.state.s97;
		this.state.s154 = this.state.s49 ^ this.state.s154;
		this.state.s154 = this.state.s154 & this.state.s12;
		this.state.s49 = this.state.s36 | this.state.s97;
		this.state.s49 = this.state.s20 ^ this.state.s49;
		this.state.s19 = this.state.s49 ^ this.state.s19;
		this.state.s154 = this.state.s19 ^ this.state.s154;
		// s19 is taken from s154 before s154 is narrowed by ~s124 on the next step; swapping the
		// two would make s19 read the narrowed value. s19 ends in s63 and s154 ends in s53.
		this.state.s19 = this.state.s124 & ~this.state.s154;
		this.state.s154 = this.state.s154 & ~this.state.s124;
		this.state.s49 = this.state.s36 | this.state.s97;
		this.state.s49 = this.state.s4 ^ this.state.s49;
		this.state.s52 = this.state.s140 & ~this.state.s49;
		this.state.s52 = this.state.s183 ^ this.state.s52;
		this.state.s52 = this.state.s12 & this.state.s52;
		this.state.s52 = this.state.s72 ^ this.state.s52;
		this.state.s19 = this.state.s52 ^ this.state.s19;
		// s63 is XOR-updated and then selects between pairs of earlier results: each of the eight
		// updates that follow is y ^ (s63 & x) or y ^ (s63 & ~x). With s63=0 the first form gives
		// y alone, for example s178 = s166 ^ (s63 & s178).
		this.state.s63 = this.state.s19 ^ this.state.s63;
		this.state.s178 = this.state.s63 & this.state.s178;
		this.state.s178 = this.state.s166 ^ this.state.s178;
		this.state.s142 = this.state.s63 & this.state.s142;
		this.state.s142 = this.state.s181 ^ this.state.s142;
		this.state.s99 = this.state.s63 & ~this.state.s99;
		this.state.s99 = this.state.s168 ^ this.state.s99;
		this.state.s174 = this.state.s63 & ~this.state.s174;
		this.state.s174 = this.state.s163 ^ this.state.s174;
		this.state.s82 = this.state.s63 & ~this.state.s82;
		this.state.s82 = this.state.s74 ^ this.state.s82;
		this.state.s111 = this.state.s63 & this.state.s111;
		this.state.s111 = this.state.s165 ^ this.state.s111;
		this.state.s182 = this.state.s63 & ~this.state.s182;
		this.state.s182 = this.state.s128 ^ this.state.s182;
		this.state.s64 = this.state.s63 & this.state.s64;
		this.state.s64 = this.state.s144 ^ this.state.s64;
		// s49 is rebuilt with s140 and s12 from its s4 ^ (s36 | s97) value, and s97 likewise from
		// s20 ^ s4 with s138. s11 then absorbs s49 ^ (s124 & ~s97).
		this.state.s154 = this.state.s52 ^ this.state.s154;
		this.state.s53 = this.state.s154 ^ this.state.s53;
		this.state.s49 = this.state.s140 & ~this.state.s49;
		this.state.s49 = this.state.s4 ^ this.state.s49;
		this.state.s49 = this.state.s12 & ~this.state.s49;
		this.state.s49 = this.state.s44 ^ this.state.s49;
		this.state.s97 = this.state.s140 & this.state.s97;
		this.state.s97 = this.state.s138 ^ this.state.s97;
		this.state.s97 = this.state.s12 & this.state.s97;
		this.state.s97 = this.state.s114 ^ this.state.s97;
		this.state.s114 = this.state.s124 & ~this.state.s97;
		this.state.s114 = this.state.s49 ^ this.state.s114;
		this.state.s11 = this.state.s114 ^ this.state.s11;
		// s41 ^ (s11 & ~s41) equals s11 | s41, and further on s41 ^ (s11 & s41) equals s41 & ~s11.
		// Example: s11=1 and s41=0 give 1 for the first and 0 for the second.
		this.state.s114 = this.state.s11 & ~this.state.s41;
		this.state.s114 = this.state.s41 ^ this.state.s114;
		this.state.s138 = this.state.s11 & this.state.s41;
		this.state.s44 = this.state.s11 & this.state.s41;
		this.state.s44 = this.state.s41 ^ this.state.s44;
		this.state.s154 = this.state.s44 & ~this.state.s134;
		this.state.s154 = this.state.s138 ^ this.state.s154;
		this.state.s44 = this.state.s44 & ~this.state.s134;
		this.state.s138 = this.state.s11 & ~this.state.s41;
		// s97 is finished by masking with ~s124, XORing s49 and XORing s123 in place, and it pairs
		// with s83 from then on. (s97 & ~s83) | s83 reduces to s97 | s83, the same value s144 gets
		// on the next step.
		this.state.s97 = this.state.s97 & ~this.state.s124;
		this.state.s97 = this.state.s49 ^ this.state.s97;
		this.state.s97 = this.state.s97 ^ this.state.s123;
		this.state.s49 = this.state.s97 & ~this.state.s83;
		this.state.s52 = this.state.s49 | this.state.s83;
		this.state.s144 = this.state.s97 | this.state.s83;
		this.state.s128 = this.state.s67 | this.state.s144;
		this.state.s165 = this.state.s67 | this.state.s144;
		this.state.s74 = this.state.s97 ^ this.state.s83;
		this.state.s163 = this.state.s83 & this.state.s97;
		// s168 = s83 & ~s97, so s83 & ~s168 reduces to s83 & s97: with s83=1 and s97=1 the first
		// is 0 and the second is 1.
		this.state.s168 = this.state.s83 & ~this.state.s97;
		this.state.s165 = this.state.s168 ^ this.state.s165;
		this.state.s181 = this.state.s83 & ~this.state.s168;
		// s125 accumulates through gates on ~s51 and s123 before being folded into s132, and is
		// then immediately reused as s0 ^ s132.
		this.state.s166 = this.state.s33 & this.state.s91;
		this.state.s166 = this.state.s158 ^ this.state.s166;
		this.state.s125 = this.state.s166 ^ this.state.s125;
		this.state.s125 = this.state.s125 & ~this.state.s51;
		this.state.s125 = this.state.s184 ^ this.state.s125;
		this.state.s125 = this.state.s123 & this.state.s125;
		this.state.s125 = this.state.s185 ^ this.state.s125;
		this.state.s132 = this.state.s125 ^ this.state.s132;
		// With s132 updated, terms such as s141 ^ (s132 & ~s48) are ORed with s30, which forces
		// the lane to 1 where s30 is 1, before they are combined. s156 merges the s14/s18 branch
		// with s0 ^ s132. s185 = s36 | s132 set here stays untouched until the s94 step at the
		// end.
		this.state.s125 = this.state.s0 ^ this.state.s132;
		this.state.s185 = this.state.s36 | this.state.s132;
		this.state.s184 = this.state.s132 & ~this.state.s48;
		this.state.s184 = this.state.s141 ^ this.state.s184;
		this.state.s184 = this.state.s30 | this.state.s184;
		this.state.s166 = this.state.s104 & ~this.state.s132;
		this.state.s166 = this.state.s187 ^ this.state.s166;
		this.state.s166 = this.state.s30 | this.state.s166;
		this.state.s156 = this.state.s132 & ~this.state.s156;
		this.state.s156 = this.state.s3 ^ this.state.s156;
		this.state.s184 = this.state.s156 ^ this.state.s184;
		this.state.s156 = this.state.s132 & this.state.s14;
		this.state.s156 = this.state.s18 ^ this.state.s156;
		this.state.s156 = this.state.s30 | this.state.s156;
		this.state.s156 = this.state.s125 ^ this.state.s156;
		this.state.s141 = this.state.s132 & ~this.state.s141;
		this.state.s141 = this.state.s48 ^ this.state.s141;
		this.state.s141 = this.state.s30 | this.state.s141;
		// s104 ^ (s132 & s104) reduces to s104 & ~s132. The following AND-NOT with s30 and XOR
		// give (that & ~s30) ^ that, which is that & s30, before the OR with s38.
		this.state.s48 = this.state.s132 & this.state.s104;
		this.state.s48 = this.state.s104 ^ this.state.s48;
		this.state.s125 = this.state.s48 & ~this.state.s30;
		this.state.s125 = this.state.s48 ^ this.state.s125;
		this.state.s125 = this.state.s125 | this.state.s38;
		// s48 = s132 & ~s93 is reused with s108 and s36 for s18, s3, s158, s153 and s162, and it
		// stays unchanged until the s5/s56 block rewrites it.
		this.state.s48 = this.state.s132 & ~this.state.s93;
		this.state.s18 = this.state.s108 & this.state.s48;
		this.state.s3 = this.state.s48 ^ this.state.s108;
		this.state.s3 = this.state.s3 & this.state.s36;
		this.state.s3 = this.state.s3 & ~this.state.s187;
		this.state.s158 = this.state.s48 & this.state.s36;
		this.state.s162 = this.state.s132 & ~this.state.s162;
		this.state.s162 = this.state.s137 ^ this.state.s162;
		this.state.s17 = this.state.s162 ^ this.state.s17;
		this.state.s125 = this.state.s17 ^ this.state.s125;
		// s112 absorbs s125 after s17 has been folded into s125. s125 is then reused as s41 ^
		// s112, the first of many products of s11, s41, s112 and s134 that follow.
		this.state.s112 = this.state.s125 ^ this.state.s112;
		this.state.s125 = this.state.s41 ^ this.state.s112;
		this.state.s17 = this.state.s125 ^ this.state.s11;
		this.state.s17 = this.state.s17 | this.state.s134;
		this.state.s162 = this.state.s11 & ~this.state.s125;
		this.state.s137 = this.state.s11 & ~this.state.s125;
		this.state.s137 = this.state.s125 ^ this.state.s137;
		this.state.s137 = this.state.s137 | this.state.s134;
		this.state.s19 = this.state.s112 & ~this.state.s41;
		this.state.s138 = this.state.s19 ^ this.state.s138;
		this.state.s138 = this.state.s134 & this.state.s138;
		this.state.s138 = this.state.s114 ^ this.state.s138;
		// s112 & ~s19 equals s112 & s41 because s19 = s112 & ~s41. With s11=1, s112=1 and s41=0:
		// s19=1, the inner term is 0, s11 & ~0 is 1, and XOR with s19 gives 0 before the OR with
		// s134.
		this.state.s72 = this.state.s112 & ~this.state.s19;
		this.state.s72 = this.state.s11 & ~this.state.s72;
		this.state.s72 = this.state.s19 ^ this.state.s72;
		this.state.s72 = this.state.s72 | this.state.s134;
		this.state.s183 = this.state.s11 & this.state.s19;
		this.state.s183 = this.state.s183 & ~this.state.s134;
		this.state.s60 = this.state.s19 & ~this.state.s134;
		this.state.s60 = this.state.s11 ^ this.state.s60;
		this.state.s167 = this.state.s19 ^ this.state.s11;
		this.state.s122 = this.state.s167 | this.state.s134;
		this.state.s122 = this.state.s114 ^ this.state.s122;
		this.state.s114 = this.state.s11 & ~this.state.s19;
		this.state.s114 = this.state.s125 ^ this.state.s114;
		// s114 = s125 ^ (s11 & ~s19) is read twice: ORed with s134 into s125 first, then XORed
		// with s134 in place. In the other order s125 would receive the XORed value.
		this.state.s125 = this.state.s114 | this.state.s134;
		this.state.s114 = this.state.s114 ^ this.state.s134;
		// s8 = s41 & ~s112 gives s162 = s112 | s8, which reduces to s112 | s41. s11 & s162 is then
		// formed three times, for s85, s167 and s160, and s134 & s162 goes into s179.
		this.state.s8 = this.state.s41 & ~this.state.s112;
		this.state.s162 = this.state.s8 ^ this.state.s162;
		this.state.s44 = this.state.s162 ^ this.state.s44;
		this.state.s162 = this.state.s112 | this.state.s8;
		this.state.s85 = this.state.s11 & this.state.s162;
		this.state.s85 = this.state.s8 ^ this.state.s85;
		this.state.s179 = this.state.s134 & this.state.s162;
		this.state.s179 = this.state.s167 ^ this.state.s179;
		this.state.s167 = this.state.s11 & this.state.s162;
		this.state.s167 = this.state.s19 ^ this.state.s167;
		this.state.s167 = this.state.s167 ^ this.state.s134;
		this.state.s160 = this.state.s11 & this.state.s162;
		this.state.s160 = this.state.s112 ^ this.state.s160;
		this.state.s160 = this.state.s160 | this.state.s134;
		this.state.s8 = this.state.s11 & this.state.s8;
		this.state.s8 = this.state.s19 ^ this.state.s8;
		this.state.s160 = this.state.s8 ^ this.state.s160;
		// s11 & s112 is formed twice: the first copy goes straight into s72, and the second is
		// XORed with s41 & s112, giving (s11 ^ s41) & s112, before reaching s137.
		this.state.s8 = this.state.s11 & this.state.s112;
		this.state.s72 = this.state.s8 ^ this.state.s72;
		this.state.s8 = this.state.s11 & this.state.s112;
		this.state.s19 = this.state.s41 & this.state.s112;
		this.state.s8 = this.state.s19 ^ this.state.s8;
		this.state.s137 = this.state.s8 ^ this.state.s137;
		// s19 = (s41 & s112) ^ s11 feeds s125. Then s19 is rebuilt as s11 & ~(s112 | s41) and ends
		// as s85 ^ ((s162 ^ that) & ~s134), the value later read by s160 and s167.
		this.state.s19 = this.state.s19 ^ this.state.s11;
		this.state.s125 = this.state.s19 ^ this.state.s125;
		this.state.s19 = this.state.s112 | this.state.s41;
		this.state.s19 = this.state.s11 & ~this.state.s19;
		this.state.s19 = this.state.s162 ^ this.state.s19;
		this.state.s19 = this.state.s19 & ~this.state.s134;
		this.state.s19 = this.state.s85 ^ this.state.s19;
		// Another block over s132, s93, s108, s36, s187 and s140. s162 = s93 & s132 is the shared
		// term. Partial terms are gated by ~s187 or | s187 and by s36 before they merge into s3,
		// which is folded into s117.
		this.state.s96 = this.state.s132 & ~this.state.s96;
		this.state.s96 = this.state.s98 ^ this.state.s96;
		this.state.s96 = this.state.s96 & ~this.state.s30;
		this.state.s98 = this.state.s93 ^ this.state.s132;
		this.state.s158 = this.state.s98 ^ this.state.s158;
		this.state.s158 = this.state.s187 | this.state.s158;
		this.state.s85 = this.state.s108 & this.state.s132;
		this.state.s162 = this.state.s93 & this.state.s132;
		this.state.s85 = this.state.s162 ^ this.state.s85;
		this.state.s85 = this.state.s36 | this.state.s85;
		this.state.s8 = this.state.s108 & ~this.state.s162;
		this.state.s8 = this.state.s162 ^ this.state.s8;
		this.state.s8 = this.state.s8 & ~this.state.s187;
		// s153 and s133 both start as s108 & ~s162 with s162 = s93 & s132. s153 adds s48 and is
		// masked by ~s36, s133 adds s132, and the pair is merged into s3.
		this.state.s153 = this.state.s108 & ~this.state.s162;
		this.state.s153 = this.state.s48 ^ this.state.s153;
		this.state.s153 = this.state.s153 & ~this.state.s36;
		this.state.s133 = this.state.s108 & ~this.state.s162;
		this.state.s133 = this.state.s132 ^ this.state.s133;
		this.state.s153 = this.state.s133 ^ this.state.s153;
		this.state.s3 = this.state.s153 ^ this.state.s3;
		this.state.s3 = this.state.s140 | this.state.s3;
		this.state.s153 = this.state.s108 & this.state.s162;
		this.state.s153 = this.state.s48 ^ this.state.s153;
		this.state.s153 = this.state.s153 & ~this.state.s36;
		// s133 = s108 & ~(s132 & ~s162) is set here and held until the s36 rebuild near the end of
		// the method, which XORs it into s36.
		this.state.s133 = this.state.s132 & ~this.state.s162;
		this.state.s133 = this.state.s108 & ~this.state.s133;
		this.state.s150 = this.state.s108 & this.state.s162;
		this.state.s150 = this.state.s36 | this.state.s150;
		this.state.s150 = this.state.s98 ^ this.state.s150;
		this.state.s8 = this.state.s150 ^ this.state.s8;
		this.state.s3 = this.state.s8 ^ this.state.s3;
		this.state.s117 = this.state.s3 ^ this.state.s117;
		// s117 now selects. Values are formed as s117 & x or s117 & ~x, XORed with a partner, and
		// often ORed with or masked by s67. For example s52 = s67 | (s168 ^ (s117 & s52)) is 1
		// wherever s67 is 1.
		this.state.s52 = this.state.s117 & this.state.s52;
		this.state.s52 = this.state.s168 ^ this.state.s52;
		this.state.s52 = this.state.s67 | this.state.s52;
		this.state.s3 = this.state.s117 & ~this.state.s168;
		this.state.s3 = this.state.s168 ^ this.state.s3;
		this.state.s8 = this.state.s67 | this.state.s3;
		this.state.s150 = this.state.s117 & ~this.state.s168;
		this.state.s98 = this.state.s117 & this.state.s168;
		this.state.s98 = this.state.s83 ^ this.state.s98;
		this.state.s72 = this.state.s117 & this.state.s72;
		this.state.s72 = this.state.s125 ^ this.state.s72;
		this.state.s125 = this.state.s117 & this.state.s97;
		this.state.s125 = this.state.s74 ^ this.state.s125;
		this.state.s146 = this.state.s67 | this.state.s125;
		this.state.s126 = this.state.s67 | this.state.s125;
		this.state.s65 = this.state.s117 & this.state.s74;
		this.state.s128 = this.state.s65 ^ this.state.s128;
		this.state.s65 = this.state.s117 & this.state.s49;
		this.state.s143 = this.state.s117 & this.state.s97;
		this.state.s143 = this.state.s143 & ~this.state.s67;
		this.state.s143 = this.state.s98 ^ this.state.s143;
		this.state.s17 = this.state.s117 & ~this.state.s17;
		this.state.s17 = this.state.s60 ^ this.state.s17;
		this.state.s17 = this.state.s161 & this.state.s17;
		// s49 absorbs s117 in place, then is ORed with s67 and XORed with s3. s3 is then reused
		// for (s168 ^ (s117 & s168)) & ~s67, which reduces to s168 & ~s117 & ~s67.
		this.state.s49 = this.state.s49 ^ this.state.s117;
		this.state.s49 = this.state.s67 | this.state.s49;
		this.state.s49 = this.state.s3 ^ this.state.s49;
		this.state.s3 = this.state.s117 & this.state.s168;
		this.state.s3 = this.state.s168 ^ this.state.s3;
		this.state.s3 = this.state.s3 & ~this.state.s67;
		this.state.s60 = this.state.s67 & ~this.state.s117;
		// s168 is overwritten here; every earlier read of it in this block (for s52, s3, s150 and
		// s98) used the s83 & ~s97 value.
		this.state.s168 = this.state.s117 & this.state.s168;
		this.state.s168 = this.state.s97 ^ this.state.s168;
		this.state.s168 = this.state.s67 | this.state.s168;
		this.state.s98 = this.state.s117 & ~this.state.s97;
		this.state.s98 = this.state.s83 ^ this.state.s98;
		this.state.s90 = this.state.s98 & this.state.s67;
		this.state.s90 = this.state.s125 ^ this.state.s90;
		this.state.s126 = this.state.s98 ^ this.state.s126;
		this.state.s163 = this.state.s117 & this.state.s163;
		this.state.s163 = this.state.s144 ^ this.state.s163;
		this.state.s146 = this.state.s163 ^ this.state.s146;
		this.state.s163 = this.state.s117 & ~this.state.s83;
		this.state.s163 = this.state.s97 ^ this.state.s163;
		this.state.s168 = this.state.s163 ^ this.state.s168;
		this.state.s160 = this.state.s117 & ~this.state.s160;
		this.state.s160 = this.state.s19 ^ this.state.s160;
		this.state.s163 = this.state.s117 & ~this.state.s97;
		this.state.s163 = this.state.s144 ^ this.state.s163;
		// s183 held s11 & s19 & ~s134 from the s11 block. Here it becomes s114 ^ (s117 & ~s183),
		// is combined with s17 and is folded into s14.
		this.state.s183 = this.state.s117 & ~this.state.s183;
		this.state.s183 = this.state.s114 ^ this.state.s183;
		this.state.s17 = this.state.s183 ^ this.state.s17;
		this.state.s14 = this.state.s17 ^ this.state.s14;
		this.state.s17 = this.state.s117 & ~this.state.s74;
		this.state.s17 = this.state.s181 ^ this.state.s17;
		this.state.s17 = this.state.s67 | this.state.s17;
		this.state.s17 = this.state.s163 ^ this.state.s17;
		this.state.s163 = this.state.s117 & this.state.s97;
		this.state.s163 = this.state.s97 ^ this.state.s163;
		this.state.s8 = this.state.s163 ^ this.state.s8;
		this.state.s167 = this.state.s167 | this.state.s117;
		this.state.s167 = this.state.s19 ^ this.state.s167;
		// s137 collects (s138 ^ (s117 & ~s137)) & s161, so in a lane with s161=0 that part is 0
		// and s105 then absorbs s72 alone.
		this.state.s137 = this.state.s117 & ~this.state.s137;
		this.state.s137 = this.state.s138 ^ this.state.s137;
		this.state.s137 = this.state.s137 & this.state.s161;
		this.state.s137 = this.state.s72 ^ this.state.s137;
		this.state.s105 = this.state.s137 ^ this.state.s105;
		// s44 and s122 are finished through s161 gates and XORs with s76 and s36, and each
		// finished value is then also stored complemented in a second field (s160 = ~s44, s167 =
		// ~s122). The same pattern appears later for s124/s174, s64/s82 and s86/s178, so both
		// polarities are present in the state afterwards.
		this.state.s44 = this.state.s117 & this.state.s44;
		this.state.s44 = this.state.s154 ^ this.state.s44;
		this.state.s44 = this.state.s161 & ~this.state.s44;
		this.state.s44 = this.state.s160 ^ this.state.s44;
		this.state.s44 = this.state.s44 ^ this.state.s76;
		this.state.s160 = ~this.state.s44;
		this.state.s122 = this.state.s117 & ~this.state.s122;
		this.state.s122 = this.state.s179 ^ this.state.s122;
		this.state.s122 = this.state.s161 & ~this.state.s122;
		this.state.s122 = this.state.s167 ^ this.state.s122;
		this.state.s122 = this.state.s122 ^ this.state.s36;
		this.state.s167 = ~this.state.s122;
		this.state.s74 = this.state.s74 ^ this.state.s117;
		this.state.s52 = this.state.s74 ^ this.state.s52;
		// s147 and s141 start from s132 & s147 and s187. s141 is ORed with s38, merged with s166
		// and s0, and folded into s51; after that s141 and s166 both become s51 & ~s56.
		this.state.s147 = this.state.s132 & this.state.s147;
		this.state.s147 = this.state.s187 ^ this.state.s147;
		this.state.s141 = this.state.s147 ^ this.state.s141;
		this.state.s141 = this.state.s38 | this.state.s141;
		this.state.s147 = this.state.s108 & this.state.s132;
		this.state.s147 = this.state.s132 ^ this.state.s147;
		this.state.s147 = this.state.s147 & ~this.state.s36;
		this.state.s147 = this.state.s93 ^ this.state.s147;
		this.state.s147 = this.state.s187 | this.state.s147;
		this.state.s74 = this.state.s108 & ~this.state.s132;
		this.state.s74 = this.state.s74 & ~this.state.s36;
		this.state.s0 = this.state.s132 & ~this.state.s0;
		this.state.s0 = this.state.s27 ^ this.state.s0;
		this.state.s166 = this.state.s0 ^ this.state.s166;
		this.state.s141 = this.state.s166 ^ this.state.s141;
		this.state.s51 = this.state.s141 ^ this.state.s51;
		this.state.s141 = this.state.s51 & ~this.state.s56;
		this.state.s166 = this.state.s51 & ~this.state.s56;
		this.state.s73 = this.state.s132 & ~this.state.s73;
		this.state.s73 = this.state.s104 ^ this.state.s73;
		this.state.s73 = this.state.s73 & ~this.state.s30;
		// s130 and s96 combine through ~s30 and ~s38 masks and end in s55. s55 then selects among
		// the four pairs prepared in the s63 block: s174, s64, s178 and s99.
		this.state.s130 = this.state.s132 & ~this.state.s130;
		this.state.s130 = this.state.s57 ^ this.state.s130;
		this.state.s96 = this.state.s130 ^ this.state.s96;
		this.state.s96 = this.state.s96 & ~this.state.s38;
		this.state.s96 = this.state.s184 ^ this.state.s96;
		this.state.s55 = this.state.s96 ^ this.state.s55;
		this.state.s174 = this.state.s55 & ~this.state.s174;
		this.state.s174 = this.state.s182 ^ this.state.s174;
		// s124 is rewritten here; it was read earlier as a mask for s1, s186, s19, s154, s114 and
		// s97, all of which needed its entry value.
		this.state.s124 = this.state.s174 ^ this.state.s124;
		this.state.s174 = ~this.state.s124;
		this.state.s64 = this.state.s55 & this.state.s64;
		this.state.s64 = this.state.s82 ^ this.state.s64;
		this.state.s64 = this.state.s64 ^ this.state.s187;
		this.state.s82 = ~this.state.s64;
		this.state.s178 = this.state.s55 & ~this.state.s178;
		this.state.s178 = this.state.s111 ^ this.state.s178;
		this.state.s86 = this.state.s178 ^ this.state.s86;
		this.state.s178 = ~this.state.s86;
		this.state.s99 = this.state.s55 & this.state.s99;
		this.state.s99 = this.state.s142 ^ this.state.s99;
		// s10 absorbs s142 ^ (s55 & s99) in place; its entry value was already used throughout the
		// s135 block.
		this.state.s10 = this.state.s99 ^ this.state.s10;
		// s99 = s93 | s132 is reused for s142, s162 and s18. s162 is rebuilt three times from s108
		// and s99, and each version is consumed (into s18, s158 and s147) before the next.
		this.state.s99 = this.state.s132 ^ this.state.s108;
		this.state.s85 = this.state.s99 ^ this.state.s85;
		this.state.s99 = this.state.s93 | this.state.s132;
		this.state.s142 = this.state.s108 & ~this.state.s99;
		this.state.s142 = this.state.s162 ^ this.state.s142;
		this.state.s162 = this.state.s108 & this.state.s99;
		this.state.s162 = this.state.s99 ^ this.state.s162;
		this.state.s162 = this.state.s36 | this.state.s162;
		this.state.s162 = this.state.s142 ^ this.state.s162;
		this.state.s18 = this.state.s99 ^ this.state.s18;
		this.state.s18 = this.state.s18 & ~this.state.s187;
		this.state.s18 = this.state.s162 ^ this.state.s18;
		this.state.s162 = this.state.s108 & ~this.state.s99;
		this.state.s162 = this.state.s93 ^ this.state.s162;
		this.state.s162 = this.state.s162 & ~this.state.s36;
		this.state.s162 = this.state.s180 ^ this.state.s162;
		this.state.s158 = this.state.s162 ^ this.state.s158;
		this.state.s162 = this.state.s108 & ~this.state.s99;
		this.state.s162 = this.state.s48 ^ this.state.s162;
		this.state.s162 = this.state.s162 & this.state.s36;
		this.state.s162 = this.state.s93 ^ this.state.s162;
		this.state.s147 = this.state.s162 ^ this.state.s147;
		// s147 is ORed with s140, XORed with s18 and folded into s5; from here on every read of s5
		// sees this new value.
		this.state.s147 = this.state.s147 | this.state.s140;
		this.state.s147 = this.state.s18 ^ this.state.s147;
		this.state.s5 = this.state.s147 ^ this.state.s5;
		this.state.s147 = this.state.s5 & ~this.state.s84;
		// The new s5 pairs with s84, s21, s51 and s56. s5 & ~s18 with s18 = s5 & ~s56 reduces to
		// s5 & s56, so s5=1 and s56=1 make that 1 and s162 becomes 0.
		this.state.s18 = this.state.s5 & ~this.state.s56;
		this.state.s162 = this.state.s5 & ~this.state.s18;
		this.state.s162 = this.state.s51 & ~this.state.s162;
		this.state.s166 = this.state.s18 ^ this.state.s166;
		this.state.s48 = this.state.s18 ^ this.state.s51;
		this.state.s180 = this.state.s51 & this.state.s18;
		this.state.s142 = this.state.s51 & this.state.s18;
		this.state.s111 = this.state.s5 & ~this.state.s84;
		this.state.s111 = this.state.s21 ^ this.state.s111;
		this.state.s182 = this.state.s5 & ~this.state.s21;
		// s96 is rebuilt several times in a row (s5 ^ s21, s21 | s5, (s21 | s5) & ~s21, s51 & s5),
		// and each version is read at once by s184, s130, s57, s104, s137 and s72 before being
		// replaced.
		this.state.s96 = this.state.s5 ^ this.state.s21;
		this.state.s184 = this.state.s84 | this.state.s96;
		this.state.s130 = this.state.s96 & ~this.state.s84;
		this.state.s57 = this.state.s84 | this.state.s96;
		this.state.s104 = this.state.s96 & ~this.state.s84;
		this.state.s0 = this.state.s51 & this.state.s5;
		this.state.s179 = this.state.s51 & ~this.state.s5;
		this.state.s154 = this.state.s84 | this.state.s5;
		this.state.s154 = this.state.s96 ^ this.state.s154;
		this.state.s96 = this.state.s21 | this.state.s5;
		this.state.s137 = this.state.s84 | this.state.s96;
		this.state.s96 = this.state.s96 & ~this.state.s21;
		this.state.s72 = this.state.s84 | this.state.s96;
		this.state.s137 = this.state.s96 ^ this.state.s137;
		this.state.s96 = this.state.s51 & this.state.s5;
		this.state.s138 = this.state.s51 & ~this.state.s5;
		this.state.s19 = this.state.s56 | this.state.s5;
		this.state.s163 = this.state.s19 ^ this.state.s51;
		this.state.s181 = this.state.s51 & ~this.state.s19;
		this.state.s181 = this.state.s56 ^ this.state.s181;
		this.state.s183 = this.state.s51 & ~this.state.s19;
		this.state.s141 = this.state.s19 ^ this.state.s141;
		this.state.s141 = this.state.s97 & ~this.state.s141;
		this.state.s19 = this.state.s51 & ~this.state.s5;
		this.state.s19 = this.state.s18 ^ this.state.s19;
		// s114 = s5 & s21 gives s21 & ~s114, which reduces to s21 & ~s5. That s144 reaches s184,
		// s104 and s98, and s139 absorbs s114 before s114 is rebuilt as s56 & ~s5.
		this.state.s114 = this.state.s5 & this.state.s21;
		this.state.s144 = this.state.s21 & ~this.state.s114;
		this.state.s184 = this.state.s144 ^ this.state.s184;
		this.state.s104 = this.state.s144 ^ this.state.s104;
		this.state.s98 = this.state.s84 | this.state.s144;
		this.state.s98 = this.state.s144 ^ this.state.s98;
		this.state.s139 = this.state.s114 ^ this.state.s139;
		// With s114 = s56 & ~s5, products with s51 fill s144, s162, s96, s142, s125, s70, s138 and
		// s157. s114 | s5 reduces to s56 | s5 because the two terms never share a set bit, and it
		// is XORed into s180 and s144 before s125 is rebuilt.
		this.state.s114 = this.state.s56 & ~this.state.s5;
		this.state.s144 = this.state.s51 & ~this.state.s114;
		this.state.s162 = this.state.s114 ^ this.state.s162;
		this.state.s96 = this.state.s114 ^ this.state.s96;
		this.state.s142 = this.state.s114 ^ this.state.s142;
		this.state.s125 = this.state.s114 | this.state.s5;
		this.state.s180 = this.state.s125 ^ this.state.s180;
		this.state.s144 = this.state.s125 ^ this.state.s144;
		this.state.s144 = this.state.s97 & this.state.s144;
		this.state.s125 = this.state.s51 & ~this.state.s114;
		this.state.s125 = this.state.s114 ^ this.state.s125;
		this.state.s70 = this.state.s51 & this.state.s114;
		this.state.s70 = this.state.s18 ^ this.state.s70;
		this.state.s138 = this.state.s114 ^ this.state.s138;
		this.state.s157 = this.state.s114 ^ this.state.s51;
		this.state.s88 = this.state.s51 & this.state.s5;
		this.state.s88 = this.state.s56 ^ this.state.s88;
		// s87 = s56 ^ s5 yields s43, s92 and s179, after which s87 becomes s21 & ~s5 for s147. s69
		// = s5 ^ s84 is set here for use in the s29 block.
		this.state.s87 = this.state.s56 ^ this.state.s5;
		this.state.s43 = this.state.s51 & this.state.s87;
		this.state.s43 = this.state.s56 ^ this.state.s43;
		this.state.s92 = this.state.s87 ^ this.state.s51;
		this.state.s179 = this.state.s87 ^ this.state.s179;
		this.state.s87 = this.state.s21 & ~this.state.s5;
		this.state.s147 = this.state.s87 ^ this.state.s147;
		this.state.s69 = this.state.s5 ^ this.state.s84;
		// s99 narrowed by ~s132 reduces to s93 & ~s132. s36 is overwritten here for the first
		// time, after every earlier read of it, and is rebuilt with s133, s153, ~s187, ~s140 and
		// s158 before being folded into s115.
		this.state.s99 = this.state.s99 & ~this.state.s132;
		this.state.s36 = this.state.s36 | this.state.s99;
		this.state.s36 = this.state.s133 ^ this.state.s36;
		this.state.s36 = this.state.s36 & ~this.state.s187;
		this.state.s133 = this.state.s108 & ~this.state.s132;
		this.state.s133 = this.state.s132 ^ this.state.s133;
		this.state.s153 = this.state.s133 ^ this.state.s153;
		this.state.s36 = this.state.s153 ^ this.state.s36;
		this.state.s36 = this.state.s36 & ~this.state.s140;
		this.state.s36 = this.state.s158 ^ this.state.s36;
		this.state.s115 = this.state.s36 ^ this.state.s115;
		// s36, s133 and s109 all hold s89 & ~s115, s153 and s118 both hold s115 | s89, and s158
		// holds their XOR. s89 ^ (s89 & ~s115) reduces to s89 & s115, which is gated by s112 and
		// then removed from s134 by AND-NOT.
		this.state.s36 = this.state.s89 & ~this.state.s115;
		this.state.s158 = this.state.s89 ^ this.state.s115;
		this.state.s153 = this.state.s115 | this.state.s89;
		this.state.s133 = this.state.s89 & ~this.state.s115;
		this.state.s118 = this.state.s115 | this.state.s89;
		this.state.s109 = this.state.s89 & ~this.state.s115;
		this.state.s35 = this.state.s89 & ~this.state.s115;
		this.state.s35 = this.state.s89 ^ this.state.s35;
		this.state.s35 = this.state.s35 & this.state.s112;
		this.state.s35 = this.state.s134 & ~this.state.s35;
		// s78 and s73 are combined through ~s30 and s38 masks and with s156, then folded into s29.
		// s29 is rewritten only here, so all its earlier reads, from the s71 and s180 steps near
		// the start through the s52 and s128 gating, saw its entry value.
		this.state.s78 = this.state.s132 & ~this.state.s78;
		this.state.s78 = this.state.s27 ^ this.state.s78;
		this.state.s73 = this.state.s78 ^ this.state.s73;
		this.state.s73 = this.state.s73 | this.state.s38;
		this.state.s73 = this.state.s156 ^ this.state.s73;
		this.state.s29 = this.state.s73 ^ this.state.s29;
		this.state.s73 = this.state.s71 & ~this.state.s29;
		this.state.s73 = this.state.s37 ^ this.state.s73;
		this.state.s73 = this.state.s45 | this.state.s73;
		// The new s29 combines with s7, s37, s45, s53, s71, s101 and s172, mostly gated by ~s45
		// and then by s53 or ~s53. s172 ^ (s172 & ~s29) reduces to s172 & s29: with s172=1 it is 1
		// when s29=1 and 0 when s29=0.
		this.state.s156 = this.state.s172 & ~this.state.s29;
		this.state.s156 = this.state.s172 ^ this.state.s156;
		this.state.s78 = this.state.s156 & ~this.state.s45;
		this.state.s182 = this.state.s182 & this.state.s29;
		this.state.s182 = this.state.s98 ^ this.state.s182;
		this.state.s182 = this.state.s37 & this.state.s182;
		this.state.s27 = this.state.s29 | this.state.s71;
		this.state.s27 = this.state.s7 ^ this.state.s27;
		this.state.s27 = this.state.s45 & ~this.state.s27;
		this.state.s130 = this.state.s29 & ~this.state.s130;
		this.state.s130 = this.state.s137 ^ this.state.s130;
		this.state.s137 = this.state.s101 & ~this.state.s29;
		// (s29 | s37) ^ s37 reduces to s29 & ~s37. It is read by s78 and s148 before being masked
		// with ~s45 in place, and the masked value is later XORed with s127 = s175 ^ s29.
		this.state.s151 = this.state.s29 | this.state.s37;
		this.state.s151 = this.state.s37 ^ this.state.s151;
		this.state.s78 = this.state.s151 ^ this.state.s78;
		this.state.s148 = this.state.s151 ^ this.state.s148;
		this.state.s148 = this.state.s53 & ~this.state.s148;
		this.state.s148 = this.state.s78 ^ this.state.s148;
		this.state.s151 = this.state.s151 & ~this.state.s45;
		// s78 = s29 | s7 is read three times as s45 & ~s78 (for s110, s13 and itself), so all
		// three see the same mask before s78 is overwritten.
		this.state.s78 = this.state.s29 | this.state.s7;
		this.state.s110 = this.state.s45 & ~this.state.s78;
		this.state.s110 = this.state.s101 ^ this.state.s110;
		this.state.s110 = this.state.s53 & this.state.s110;
		this.state.s13 = this.state.s45 & ~this.state.s78;
		this.state.s13 = this.state.s137 ^ this.state.s13;
		this.state.s110 = this.state.s13 ^ this.state.s110;
		this.state.s78 = this.state.s45 & ~this.state.s78;
		this.state.s78 = this.state.s37 ^ this.state.s78;
		this.state.s78 = this.state.s53 & ~this.state.s78;
		// s68 still holds s37 & ~s7 from the s37 block. OR with s29, XOR with s71 and XOR with
		// s127 give the term added to s78.
		this.state.s68 = this.state.s29 | this.state.s68;
		this.state.s68 = this.state.s71 ^ this.state.s68;
		this.state.s127 = this.state.s68 ^ this.state.s127;
		this.state.s78 = this.state.s127 ^ this.state.s78;
		this.state.s127 = this.state.s175 ^ this.state.s29;
		this.state.s151 = this.state.s127 ^ this.state.s151;
		this.state.s184 = this.state.s184 & ~this.state.s29;
		this.state.s184 = this.state.s98 ^ this.state.s184;
		this.state.s184 = this.state.s37 & ~this.state.s184;
		// s94 still holds s7 & s37 from the s37 block. s94 & ~s29 is taken twice, first into s98
		// and then in place for the ~s45 gate, since the first copy is combined with s172 before
		// the second is needed.
		this.state.s98 = this.state.s94 & ~this.state.s29;
		this.state.s98 = this.state.s172 ^ this.state.s98;
		this.state.s102 = this.state.s98 ^ this.state.s102;
		this.state.s102 = this.state.s53 & this.state.s102;
		this.state.s73 = this.state.s98 ^ this.state.s73;
		this.state.s94 = this.state.s94 & ~this.state.s29;
		this.state.s94 = this.state.s45 & ~this.state.s94;
		this.state.s94 = this.state.s127 ^ this.state.s94;
		// s111 = s69 ^ (s29 & s111), with s69 = s5 ^ s84, is read by s57 before s69 is reused as
		// s45 | s29.
		this.state.s111 = this.state.s29 & this.state.s111;
		this.state.s111 = this.state.s69 ^ this.state.s111;
		this.state.s69 = this.state.s45 | this.state.s29;
		this.state.s102 = this.state.s69 ^ this.state.s102;
		this.state.s57 = this.state.s29 | this.state.s57;
		this.state.s57 = this.state.s87 ^ this.state.s57;
		this.state.s57 = this.state.s37 & this.state.s57;
		this.state.s57 = this.state.s111 ^ this.state.s57;
		this.state.s87 = this.state.s29 & this.state.s87;
		this.state.s87 = this.state.s72 ^ this.state.s87;
		this.state.s87 = this.state.s37 & ~this.state.s87;
		this.state.s87 = this.state.s130 ^ this.state.s87;
		this.state.s130 = this.state.s172 & ~this.state.s29;
		this.state.s130 = this.state.s175 ^ this.state.s130;
		this.state.s130 = this.state.s130 & ~this.state.s45;
		this.state.s130 = this.state.s156 ^ this.state.s130;
		this.state.s130 = this.state.s53 & ~this.state.s130;
		this.state.s147 = this.state.s29 & this.state.s147;
		this.state.s147 = this.state.s154 ^ this.state.s147;
		this.state.s184 = this.state.s147 ^ this.state.s184;
		// Combines s29 with values from the s5 block: s104 = s139 ^ (s29 & ~s104), so a lane with
		// s29=0 gives s139 alone; the result is then merged into s182.
		this.state.s104 = this.state.s29 & ~this.state.s104;
		this.state.s104 = this.state.s139 ^ this.state.s104;
		this.state.s182 = this.state.s104 ^ this.state.s182;
		this.state.s104 = this.state.s71 & ~this.state.s29;
		this.state.s104 = this.state.s101 ^ this.state.s104;
		this.state.s104 = this.state.s104 & ~this.state.s45;
		this.state.s104 = this.state.s127 ^ this.state.s104;
		this.state.s130 = this.state.s104 ^ this.state.s130;
		// s175 = s7 ^ s37 from the s37 block is ORed with s29 and XORed with s71, then merged with
		// s27 through the ~s53 gate.
		this.state.s175 = this.state.s29 | this.state.s175;
		this.state.s175 = this.state.s71 ^ this.state.s175;
		this.state.s27 = this.state.s175 ^ this.state.s27;
		this.state.s27 = this.state.s53 & ~this.state.s27;
		this.state.s27 = this.state.s151 ^ this.state.s27;
		// s7 ^ (s7 & ~s29) reduces to s7 & s29. Masked with ~s45, XORed with s29 and gated by s53,
		// it is added to s73 to give the final s151.
		this.state.s151 = this.state.s7 & ~this.state.s29;
		this.state.s151 = this.state.s7 ^ this.state.s151;
		this.state.s151 = this.state.s151 & ~this.state.s45;
		this.state.s151 = this.state.s29 ^ this.state.s151;
		this.state.s151 = this.state.s53 & this.state.s151;
		this.state.s151 = this.state.s73 ^ this.state.s151;
		// s172 still holds s7 & ~s37. Narrowed by ~s29 and then by s45, it is 1 only where s7=1,
		// s37=0, s29=0 and s45=1, and s94 ^ (s53 & ~that) gives the final s172.
		this.state.s172 = this.state.s172 & ~this.state.s29;
		this.state.s172 = this.state.s172 & this.state.s45;
		this.state.s172 = this.state.s53 & ~this.state.s172;
		this.state.s172 = this.state.s94 ^ this.state.s172;
		// s94 = s108 & s93 & ~s132 is XORed into both s185 (still s36 | s132 from the s132 block)
		// and s74, each then ORed with s187. After s185 is masked with ~s140, the two are XORed
		// together and folded into s23.
		this.state.s94 = this.state.s93 & ~this.state.s132;
		this.state.s94 = this.state.s108 & this.state.s94;
		this.state.s185 = this.state.s94 ^ this.state.s185;
		this.state.s185 = this.state.s187 | this.state.s185;
		this.state.s185 = this.state.s99 ^ this.state.s185;
		this.state.s185 = this.state.s185 & ~this.state.s140;
		this.state.s74 = this.state.s94 ^ this.state.s74;
		this.state.s74 = this.state.s187 | this.state.s74;
		this.state.s74 = this.state.s85 ^ this.state.s74;
		this.state.s185 = this.state.s74 ^ this.state.s185;
		this.state.s23 = this.state.s185 ^ this.state.s23;
		// s91 still holds s154 ^ s5 with both operands as they were when it was set, so it ends as
		// s33 & ~(that value).
		this.state.s91 = this.state.s33 & ~this.state.s91;
	}

	/**
	 * Forwards to the private constructor; only the state reference is kept, and the marker
	 * argument reaches no field.
	 */
	BitsliceCipher2(final BitsliceState state, final byte marker) {
		this(state);
	}

}
