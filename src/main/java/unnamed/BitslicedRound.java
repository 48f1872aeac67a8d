/*
 * Runs a fixed network of whole-word AND, OR, XOR and AND-NOT operations on the numbered fields of
 * a shared CipherState, reading and rewriting those fields in place. BitslicedRound keeps the
 * state reference it was built with, and each applyRound call runs the whole straight-line network
 * once, from top to bottom, with no branches or loops. Each call therefore starts from whatever
 * the previous call, or any other code holding the same state object, left in the fields. Each
 * operator acts on every bit position independently, so bit i of a result depends only on bit i of
 * its operands. Many fields serve in turn as inputs, scratch space and XOR-accumulated results, so
 * the order of the statements is part of the computation itself.
 */
package unnamed;

/**
 * Adapts one CipherState to the BlockTransform interface and holds nothing of its own except that
 * reference, so all effects of a round land in the state object.
 */
final class BitslicedRound implements BlockTransform {

	/**
	 * Final, so a round object always works on the same CipherState; any other holder of that
	 * object sees every write this round makes, and this round sees theirs.
	 */
	private final CipherState state;

	BitslicedRound(final CipherState state) {
		// Stores the reference exactly as given, with no copy and no null check; a null state is
		// only noticed as a NullPointerException on the first statement of applyRound.
		this.state = state;
	}

	// One fixed step of a bitsliced boolean circuit over the shared state words;
	// both byte arrays are ignored here.
	@Override
	public final void applyRound(final byte[] blockA, final byte[] blockB) {
		// The first four statements use x83 as scratch and then fold the result into x31 by XOR.
		// x83 first becomes x81 XOR x83, then it keeps only the bits that are set in x164 and
		// clear in that value, and then it is XORed with x140. For one bit with x81=1, x83=0,
		// x164=1 and x140=0, the steps give 1, then 1 AND NOT 1 = 0, then 0, so that bit of x31
		// stays as it was.
		this.state.x83 = this.state.x81 ^ this.state.x83;
		this.state.x83 = this.state.x164 & ~this.state.x83;
		this.state.x83 = this.state.x140 ^ this.state.x83;
		this.state.x31 = this.state.x83 ^ this.state.x31;
		// From here on x31 holds its updated value, and the statements that follow derive many
		// temporaries from x31, x39, x63 and x15; moving any of them above the x31 update would
		// feed them the old x31.
		this.state.x83 = this.state.x15 | this.state.x31;
		// x140 and, one step later, x81 are overwritten only after the opening chain has read
		// their incoming values, so both can safely be reused as scratch from this point.
		this.state.x140 = this.state.x63 | this.state.x31;
		this.state.x81 = this.state.x31 & this.state.x63;
		this.state.x18 = this.state.x39 & this.state.x81;
		this.state.x155 = this.state.x63 ^ this.state.x31;
		// x39 AND NOT x155 keeps the bits that are set in x39 and clear in x155: with x39=1100 and
		// x155=1010 (binary), the result is 0100, which is then XORed with the x63 OR x31 value
		// held in x140.
		this.state.x153 = this.state.x39 & ~this.state.x155;
		this.state.x153 = this.state.x140 ^ this.state.x153;
		// The two-step form x155 XOR (x39 AND x155) equals x155 AND NOT x39: with x155=1010 and
		// x39=1100, the AND gives 1000 and the XOR gives 0010, which is also 1010 AND 0011.
		this.state.x48 = this.state.x39 & this.state.x155;
		this.state.x48 = this.state.x155 ^ this.state.x48;
		this.state.x160 = this.state.x39 & ~this.state.x155;
		this.state.x95 = this.state.x155 ^ this.state.x39;
		this.state.x58 = this.state.x39 & ~this.state.x31;
		this.state.x178 = this.state.x39 & this.state.x31;
		this.state.x178 = this.state.x140 ^ this.state.x178;
		// x140 is rebuilt from x39 AND x31, the same product that was just put in x178; x178 must
		// first be XORed with the earlier x140 (x63 OR x31), otherwise it would read this new
		// value instead.
		this.state.x140 = this.state.x39 & this.state.x31;
		this.state.x140 = this.state.x81 ^ this.state.x140;
		// x81 is overwritten again only after its x31 AND x63 value has fed x18 and the rebuilt
		// x140.
		this.state.x81 = this.state.x31 & this.state.x15;
		this.state.x179 = this.state.x63 & ~this.state.x31;
		this.state.x180 = this.state.x39 & ~this.state.x179;
		this.state.x181 = this.state.x179 | this.state.x31;
		this.state.x182 = this.state.x39 & this.state.x181;
		this.state.x182 = this.state.x179 ^ this.state.x182;
		// x147, and x85 a few statements below, keep their incoming values and absorb a new term
		// by XOR instead of being replaced, so their results depend on what the state held before
		// this call.
		this.state.x147 = this.state.x181 ^ this.state.x147;
		this.state.x181 = this.state.x39 & this.state.x181;
		this.state.x181 = this.state.x155 ^ this.state.x181;
		this.state.x179 = this.state.x39 & ~this.state.x179;
		this.state.x155 = this.state.x39 & this.state.x31;
		this.state.x155 = this.state.x63 ^ this.state.x155;
		this.state.x183 = this.state.x39 & ~this.state.x31;
		this.state.x184 = this.state.x31 & ~this.state.x63;
		// x31 AND NOT (x31 AND NOT x63) reduces to x31 AND x63: with x31=1100 and x63=1010, x184
		// is 0100 and x185 becomes 1000, which equals 1100 AND 1010.
		this.state.x185 = this.state.x31 & ~this.state.x184;
		this.state.x180 = this.state.x185 ^ this.state.x180;
		this.state.x85 = this.state.x185 ^ this.state.x85;
		this.state.x185 = this.state.x39 & ~this.state.x184;
		this.state.x185 = this.state.x184 ^ this.state.x185;
		this.state.x183 = this.state.x184 ^ this.state.x183;
		this.state.x186 = this.state.x39 & ~this.state.x184;
		this.state.x186 = this.state.x31 ^ this.state.x186;
		this.state.x187 = this.state.x184 ^ this.state.x39;
		// x145 absorbs x24 while x24 still holds its incoming value; x24 is rewritten much further
		// down, and only the statements after that rewrite see the new x24.
		this.state.x145 = this.state.x24 ^ this.state.x145;
		this.state.x188 = this.state.x145 & this.state.x149;
		this.state.x188 = this.state.x62 ^ this.state.x188;
		this.state.x188 = this.state.x40 & ~this.state.x188;
		this.state.x188 = this.state.x170 ^ this.state.x188;
		// x107 and then x37 accumulate the x188 chain; from here on, x37 is paired with x7 in many
		// later combinations.
		this.state.x107 = this.state.x188 ^ this.state.x107;
		this.state.x37 = this.state.x107 ^ this.state.x37;
		this.state.x120 = this.state.x145 ^ this.state.x120;
		this.state.x120 = this.state.x40 & ~this.state.x120;
		this.state.x120 = this.state.x77 ^ this.state.x120;
		// x32 is read here with its incoming value; it is rewritten further down, after which its
		// new value drives a separate group of statements.
		this.state.x120 = this.state.x120 & ~this.state.x32;
		this.state.x25 = this.state.x145 ^ this.state.x25;
		this.state.x103 = this.state.x25 ^ this.state.x103;
		this.state.x120 = this.state.x103 ^ this.state.x120;
		// x89 is updated once here and afterwards serves as a mask in many later AND and AND-NOT
		// steps, so every later statement that reads x89 relies on this update having already run.
		this.state.x89 = this.state.x120 ^ this.state.x89;
		// x0 is cleared wherever the incoming x129 is set. x129 is itself rewritten later in the
		// method, so this step reads its incoming value, while the statements after that rewrite
		// read the new one.
		this.state.x0 = this.state.x0 & ~this.state.x129;
		this.state.x169 = this.state.x0 ^ this.state.x169;
		this.state.x109 = this.state.x169 ^ this.state.x109;
		this.state.x109 = this.state.x75 & ~this.state.x109;
		this.state.x109 = this.state.x16 ^ this.state.x109;
		// x42 gets its first update here. It is updated a second time much further down, and every
		// statement between the two updates reads this intermediate value.
		this.state.x42 = this.state.x109 ^ this.state.x42;
		this.state.x109 = this.state.x152 ^ this.state.x42;
		this.state.x80 = this.state.x42 & ~this.state.x80;
		this.state.x141 = this.state.x42 & this.state.x141;
		this.state.x141 = this.state.x151 ^ this.state.x141;
		this.state.x141 = this.state.x26 & ~this.state.x141;
		this.state.x151 = this.state.x42 & ~this.state.x34;
		this.state.x151 = this.state.x13 ^ this.state.x151;
		this.state.x151 = this.state.x26 & this.state.x151;
		// x13's incoming value has just been read into x151, so x13 can now be reused for x42 AND
		// x50 and then XORed with x59.
		this.state.x13 = this.state.x42 & this.state.x50;
		this.state.x13 = this.state.x59 ^ this.state.x13;
		this.state.x144 = this.state.x42 & this.state.x144;
		this.state.x144 = this.state.x26 & this.state.x144;
		this.state.x144 = this.state.x80 ^ this.state.x144;
		// ORing with x124 sets every bit that is set in x124, whatever x144 holds. x124 still has
		// its incoming value here, because it is only rewritten later in the method.
		this.state.x144 = this.state.x124 | this.state.x144;
		this.state.x78 = this.state.x42 & this.state.x78;
		this.state.x78 = this.state.x138 ^ this.state.x78;
		this.state.x27 = this.state.x42 & this.state.x27;
		this.state.x27 = this.state.x26 & ~this.state.x27;
		this.state.x165 = this.state.x42 & ~this.state.x165;
		this.state.x165 = this.state.x152 ^ this.state.x165;
		this.state.x165 = this.state.x26 & ~this.state.x165;
		this.state.x165 = this.state.x78 ^ this.state.x165;
		this.state.x165 = this.state.x124 | this.state.x165;
		this.state.x52 = this.state.x42 & ~this.state.x52;
		this.state.x52 = this.state.x137 ^ this.state.x52;
		this.state.x141 = this.state.x52 ^ this.state.x141;
		this.state.x165 = this.state.x141 ^ this.state.x165;
		// x7 accumulates the combined x141, x165 and x52 terms; the statements that follow depend
		// on this new x7.
		this.state.x7 = this.state.x165 ^ this.state.x7;
		// x81 still holds x31 AND x15 from the top of the method, so this keeps only the x7 bits
		// that lie outside that product.
		this.state.x81 = this.state.x7 & ~this.state.x81;
		// x165, x141, x52, x137 and x78 have been consumed and are reused for the basic
		// combinations of x7 and x37. With x7=1100 and x37=1010, x165 becomes 0100, x141 (OR)
		// 1110, x52 (x141 AND NOT x37) 0100, x137 (AND) 1000 and x78 (x37 AND NOT x7) 0010, so
		// x165 and x52 end up equal.
		this.state.x165 = this.state.x7 & ~this.state.x37;
		this.state.x141 = this.state.x37 | this.state.x7;
		this.state.x52 = this.state.x141 & ~this.state.x37;
		this.state.x137 = this.state.x7 & this.state.x37;
		this.state.x78 = this.state.x37 & ~this.state.x7;
		this.state.x79 = this.state.x42 & this.state.x79;
		this.state.x79 = this.state.x106 ^ this.state.x79;
		this.state.x151 = this.state.x79 ^ this.state.x151;
		this.state.x151 = this.state.x124 | this.state.x151;
		this.state.x110 = this.state.x42 & ~this.state.x110;
		this.state.x110 = this.state.x116 ^ this.state.x110;
		this.state.x110 = this.state.x26 & this.state.x110;
		this.state.x110 = this.state.x13 ^ this.state.x110;
		this.state.x151 = this.state.x110 ^ this.state.x151;
		// x47 accumulates the x151 chain, and x85 is then cut down to the x47 bits outside its own
		// earlier value.
		this.state.x47 = this.state.x151 ^ this.state.x47;
		this.state.x85 = this.state.x47 & ~this.state.x85;
		this.state.x166 = this.state.x42 & this.state.x166;
		this.state.x166 = this.state.x35 ^ this.state.x166;
		this.state.x166 = this.state.x26 & this.state.x166;
		this.state.x166 = this.state.x109 ^ this.state.x166;
		this.state.x142 = this.state.x42 & ~this.state.x142;
		this.state.x142 = this.state.x118 ^ this.state.x142;
		this.state.x73 = this.state.x42 & ~this.state.x73;
		this.state.x73 = this.state.x69 ^ this.state.x73;
		this.state.x73 = this.state.x26 & ~this.state.x73;
		this.state.x73 = this.state.x142 ^ this.state.x73;
		this.state.x73 = this.state.x73 & ~this.state.x124;
		this.state.x73 = this.state.x166 ^ this.state.x73;
		// x161 accumulates the x73 chain, after which x73 is reused to hold x161 OR x134.
		this.state.x161 = this.state.x73 ^ this.state.x161;
		this.state.x73 = this.state.x161 | this.state.x134;
		this.state.x3 = this.state.x3 & ~this.state.x42;
		this.state.x3 = this.state.x138 ^ this.state.x3;
		this.state.x27 = this.state.x3 ^ this.state.x27;
		this.state.x144 = this.state.x27 ^ this.state.x144;
		this.state.x21 = this.state.x144 ^ this.state.x21;
		// x19 starts from its incoming value, masked by the x0 value produced by the earlier x129
		// step; the chain then runs through x128 into x38.
		this.state.x19 = this.state.x19 & ~this.state.x0;
		this.state.x19 = this.state.x117 & ~this.state.x19;
		this.state.x19 = this.state.x131 ^ this.state.x19;
		this.state.x128 = this.state.x19 ^ this.state.x128;
		// x38 absorbs the x19 and x128 chain here and becomes the pivot for a long run of
		// statements; it is updated a second time much further down.
		this.state.x38 = this.state.x128 ^ this.state.x38;
		this.state.x128 = this.state.x38 & ~this.state.x66;
		this.state.x128 = this.state.x43 ^ this.state.x128;
		// x19 takes the bits of x128 that lie outside x54 before x128 is widened by ORing in x54;
		// swapping these two statements would change x19.
		this.state.x19 = this.state.x128 & ~this.state.x54;
		this.state.x128 = this.state.x54 | this.state.x128;
		this.state.x131 = this.state.x157 ^ this.state.x38;
		this.state.x144 = this.state.x131 & ~this.state.x54;
		this.state.x111 = this.state.x131 ^ this.state.x111;
		this.state.x27 = this.state.x125 ^ this.state.x38;
		this.state.x27 = this.state.x27 & ~this.state.x54;
		this.state.x3 = this.state.x38 & this.state.x164;
		this.state.x3 = this.state.x43 ^ this.state.x3;
		// x88 keeps its incoming bits and gains every bit of x38 before it is XORed with x17,
		// which still holds its incoming value; x17 is overwritten only a few statements later.
		this.state.x88 = this.state.x88 | this.state.x38;
		this.state.x88 = this.state.x17 ^ this.state.x88;
		this.state.x143 = this.state.x38 | this.state.x143;
		this.state.x143 = this.state.x104 ^ this.state.x143;
		this.state.x143 = this.state.x132 | this.state.x143;
		this.state.x104 = this.state.x57 ^ this.state.x38;
		this.state.x100 = this.state.x104 ^ this.state.x100;
		this.state.x104 = this.state.x38 & ~this.state.x164;
		this.state.x104 = this.state.x157 ^ this.state.x104;
		this.state.x90 = this.state.x90 | this.state.x38;
		this.state.x90 = this.state.x96 ^ this.state.x90;
		this.state.x17 = this.state.x68 | this.state.x38;
		this.state.x17 = this.state.x132 | this.state.x17;
		this.state.x138 = this.state.x38 & this.state.x43;
		this.state.x166 = this.state.x138 & ~this.state.x54;
		this.state.x142 = this.state.x38 & this.state.x30;
		this.state.x142 = this.state.x30 ^ this.state.x142;
		this.state.x144 = this.state.x142 ^ this.state.x144;
		// x142 is overwritten only after the statement above has folded its previous value into
		// x144.
		this.state.x142 = this.state.x38 & ~this.state.x91;
		this.state.x142 = this.state.x43 ^ this.state.x142;
		this.state.x19 = this.state.x142 ^ this.state.x19;
		this.state.x19 = this.state.x76 | this.state.x19;
		this.state.x146 = this.state.x38 & this.state.x146;
		this.state.x146 = this.state.x126 ^ this.state.x146;
		this.state.x142 = this.state.x133 & ~this.state.x38;
		this.state.x142 = this.state.x92 ^ this.state.x142;
		this.state.x142 = this.state.x142 & ~this.state.x132;
		this.state.x142 = this.state.x113 ^ this.state.x142;
		this.state.x142 = this.state.x56 & ~this.state.x142;
		this.state.x142 = this.state.x100 ^ this.state.x142;
		// x112 accumulates this chain and later acts as a mask on several terms built from x117,
		// x89 and x9.
		this.state.x112 = this.state.x142 ^ this.state.x112;
		this.state.x142 = this.state.x38 & this.state.x30;
		this.state.x142 = this.state.x142 & ~this.state.x54;
		this.state.x100 = this.state.x38 & ~this.state.x30;
		this.state.x100 = this.state.x43 ^ this.state.x100;
		this.state.x100 = this.state.x100 & ~this.state.x54;
		this.state.x100 = this.state.x104 ^ this.state.x100;
		this.state.x100 = this.state.x100 & ~this.state.x76;
		this.state.x100 = this.state.x3 ^ this.state.x100;
		// ORing with x46 sets every bit that is set in x46 before x100 is folded into x19's path
		// further down.
		this.state.x100 = this.state.x46 | this.state.x100;
		this.state.x3 = this.state.x38 & this.state.x126;
		this.state.x17 = this.state.x3 ^ this.state.x17;
		this.state.x17 = this.state.x56 & this.state.x17;
		this.state.x3 = this.state.x38 & ~this.state.x164;
		this.state.x3 = this.state.x139 ^ this.state.x3;
		this.state.x104 = this.state.x54 | this.state.x3;
		this.state.x142 = this.state.x3 ^ this.state.x142;
		this.state.x150 = this.state.x150 | this.state.x38;
		this.state.x150 = this.state.x87 ^ this.state.x150;
		this.state.x150 = this.state.x150 & ~this.state.x132;
		this.state.x150 = this.state.x88 ^ this.state.x150;
		this.state.x88 = this.state.x38 & this.state.x164;
		this.state.x88 = this.state.x139 ^ this.state.x88;
		this.state.x27 = this.state.x88 ^ this.state.x27;
		this.state.x27 = this.state.x76 | this.state.x27;
		this.state.x27 = this.state.x144 ^ this.state.x27;
		this.state.x27 = this.state.x27 | this.state.x46;
		this.state.x144 = this.state.x38 & this.state.x157;
		this.state.x144 = this.state.x139 ^ this.state.x144;
		this.state.x65 = this.state.x38 & this.state.x65;
		this.state.x65 = this.state.x70 ^ this.state.x65;
		this.state.x143 = this.state.x65 ^ this.state.x143;
		this.state.x65 = this.state.x38 & ~this.state.x139;
		this.state.x65 = this.state.x157 ^ this.state.x65;
		this.state.x148 = this.state.x65 ^ this.state.x148;
		this.state.x166 = this.state.x65 ^ this.state.x166;
		this.state.x166 = this.state.x166 & ~this.state.x76;
		this.state.x57 = this.state.x57 | this.state.x38;
		this.state.x57 = this.state.x70 ^ this.state.x57;
		this.state.x57 = this.state.x132 | this.state.x57;
		this.state.x57 = this.state.x90 ^ this.state.x57;
		this.state.x57 = this.state.x56 & this.state.x57;
		this.state.x57 = this.state.x143 ^ this.state.x57;
		this.state.x51 = this.state.x57 ^ this.state.x51;
		this.state.x57 = this.state.x38 & this.state.x30;
		this.state.x57 = this.state.x91 ^ this.state.x57;
		// x91's incoming value was read much earlier, so x91 is free to start a new chain from x54
		// AND NOT x57.
		this.state.x91 = this.state.x54 & ~this.state.x57;
		this.state.x91 = this.state.x65 ^ this.state.x91;
		this.state.x91 = this.state.x91 & ~this.state.x76;
		this.state.x91 = this.state.x142 ^ this.state.x91;
		this.state.x91 = this.state.x46 | this.state.x91;
		this.state.x57 = this.state.x54 | this.state.x57;
		this.state.x57 = this.state.x138 ^ this.state.x57;
		this.state.x57 = this.state.x76 | this.state.x57;
		this.state.x57 = this.state.x148 ^ this.state.x57;
		this.state.x57 = this.state.x57 & ~this.state.x46;
		this.state.x148 = this.state.x38 & ~this.state.x66;
		this.state.x148 = this.state.x54 | this.state.x148;
		this.state.x148 = this.state.x144 ^ this.state.x148;
		this.state.x19 = this.state.x148 ^ this.state.x19;
		this.state.x100 = this.state.x19 ^ this.state.x100;
		// x9 accumulates the x100 chain; x9 and x134 then become paired inputs for the following
		// statements and for a later block driven by x115.
		this.state.x9 = this.state.x100 ^ this.state.x9;
		this.state.x100 = this.state.x9 ^ this.state.x134;
		this.state.x19 = this.state.x100 & ~this.state.x63;
		// x148 and x138 receive the same value, x134 AND NOT x9, and later statements change them
		// along different paths.
		this.state.x148 = this.state.x134 & ~this.state.x9;
		this.state.x144 = this.state.x148 & this.state.x63;
		this.state.x138 = this.state.x134 & ~this.state.x9;
		// x9 XOR (x134 AND x9) equals x9 AND NOT x134: with x9=1100 and x134=1010, the AND is 1000
		// and the XOR gives 0100.
		this.state.x142 = this.state.x134 & this.state.x9;
		this.state.x142 = this.state.x9 ^ this.state.x142;
		this.state.x19 = this.state.x142 ^ this.state.x19;
		this.state.x19 = this.state.x89 & ~this.state.x19;
		this.state.x133 = this.state.x38 & ~this.state.x133;
		this.state.x133 = this.state.x126 ^ this.state.x133;
		this.state.x133 = this.state.x132 | this.state.x133;
		this.state.x133 = this.state.x146 ^ this.state.x133;
		this.state.x133 = this.state.x56 & ~this.state.x133;
		this.state.x133 = this.state.x150 ^ this.state.x133;
		// x55 accumulates the x133 chain and then masks the temporaries that were built from x31,
		// x39 and x63 at the top of the method, so those temporaries must already exist at this
		// point.
		this.state.x55 = this.state.x133 ^ this.state.x55;
		// x140 still holds the x81 XOR (x39 AND x31) value from the top, and ANDing it with x55
		// keeps only the bits where x55 is set.
		this.state.x140 = this.state.x140 & this.state.x55;
		this.state.x140 = this.state.x153 ^ this.state.x140;
		this.state.x140 = this.state.x47 & ~this.state.x140;
		this.state.x179 = this.state.x55 | this.state.x179;
		this.state.x179 = this.state.x153 ^ this.state.x179;
		this.state.x85 = this.state.x179 ^ this.state.x85;
		this.state.x58 = this.state.x58 & ~this.state.x55;
		this.state.x58 = this.state.x147 ^ this.state.x58;
		this.state.x58 = this.state.x47 & this.state.x58;
		this.state.x179 = this.state.x180 & this.state.x55;
		this.state.x179 = this.state.x160 ^ this.state.x179;
		this.state.x140 = this.state.x179 ^ this.state.x140;
		this.state.x140 = this.state.x89 & ~this.state.x140;
		this.state.x140 = this.state.x85 ^ this.state.x140;
		this.state.x86 = this.state.x140 ^ this.state.x86;
		this.state.x140 = this.state.x55 & this.state.x147;
		this.state.x140 = this.state.x63 ^ this.state.x140;
		this.state.x187 = this.state.x55 & ~this.state.x187;
		this.state.x187 = this.state.x8 ^ this.state.x187;
		this.state.x187 = this.state.x47 & ~this.state.x187;
		this.state.x184 = this.state.x184 & this.state.x55;
		this.state.x184 = this.state.x182 ^ this.state.x184;
		this.state.x184 = this.state.x47 & ~this.state.x184;
		this.state.x184 = this.state.x140 ^ this.state.x184;
		this.state.x140 = this.state.x183 & this.state.x55;
		this.state.x140 = this.state.x185 ^ this.state.x140;
		this.state.x140 = this.state.x47 & this.state.x140;
		this.state.x185 = this.state.x55 | this.state.x63;
		this.state.x185 = this.state.x95 ^ this.state.x185;
		this.state.x182 = this.state.x55 & ~this.state.x95;
		this.state.x182 = this.state.x155 ^ this.state.x182;
		this.state.x182 = this.state.x47 & this.state.x182;
		this.state.x182 = this.state.x185 ^ this.state.x182;
		this.state.x186 = this.state.x186 & ~this.state.x55;
		this.state.x186 = this.state.x147 ^ this.state.x186;
		this.state.x180 = this.state.x55 & ~this.state.x180;
		this.state.x180 = this.state.x63 ^ this.state.x180;
		this.state.x187 = this.state.x180 ^ this.state.x187;
		this.state.x187 = this.state.x89 & ~this.state.x187;
		this.state.x187 = this.state.x182 ^ this.state.x187;
		// x187 is XORed with x56 while x56 still holds its incoming value; x56 is reused as
		// scratch later, once x117 has been updated.
		this.state.x187 = this.state.x187 ^ this.state.x56;
		this.state.x178 = this.state.x55 & ~this.state.x178;
		this.state.x178 = this.state.x95 ^ this.state.x178;
		this.state.x58 = this.state.x178 ^ this.state.x58;
		this.state.x18 = this.state.x18 & this.state.x55;
		this.state.x18 = this.state.x48 ^ this.state.x18;
		this.state.x140 = this.state.x18 ^ this.state.x140;
		this.state.x140 = this.state.x89 & ~this.state.x140;
		this.state.x140 = this.state.x184 ^ this.state.x140;
		// x10 accumulates the x140 chain, and x124 gets its new value a few statements below.
		this.state.x10 = this.state.x140 ^ this.state.x10;
		this.state.x183 = this.state.x183 & this.state.x55;
		this.state.x183 = this.state.x181 ^ this.state.x183;
		this.state.x183 = this.state.x47 & ~this.state.x183;
		this.state.x183 = this.state.x186 ^ this.state.x183;
		this.state.x183 = this.state.x89 & this.state.x183;
		this.state.x183 = this.state.x58 ^ this.state.x183;
		// x124 gets its new value here. Earlier statements that ORed with x124 or masked by it saw
		// its incoming value, and the statements further down see this one.
		this.state.x124 = this.state.x183 ^ this.state.x124;
		this.state.x96 = this.state.x38 & ~this.state.x96;
		this.state.x96 = this.state.x68 ^ this.state.x96;
		this.state.x96 = this.state.x96 & ~this.state.x132;
		this.state.x68 = this.state.x38 & ~this.state.x30;
		this.state.x68 = this.state.x139 ^ this.state.x68;
		this.state.x68 = this.state.x68 & this.state.x54;
		this.state.x68 = this.state.x131 ^ this.state.x68;
		this.state.x131 = this.state.x38 & ~this.state.x164;
		this.state.x131 = this.state.x125 ^ this.state.x131;
		this.state.x104 = this.state.x131 ^ this.state.x104;
		this.state.x166 = this.state.x104 ^ this.state.x166;
		this.state.x57 = this.state.x166 ^ this.state.x57;
		// x129 accumulates here; every later statement that ANDs with x129 uses this new value and
		// no longer the value that masked x0 near the top.
		this.state.x129 = this.state.x57 ^ this.state.x129;
		this.state.x125 = this.state.x38 & this.state.x125;
		this.state.x125 = this.state.x30 ^ this.state.x125;
		this.state.x125 = this.state.x54 | this.state.x125;
		this.state.x125 = this.state.x3 ^ this.state.x125;
		this.state.x125 = this.state.x125 & ~this.state.x76;
		this.state.x125 = this.state.x68 ^ this.state.x125;
		this.state.x91 = this.state.x125 ^ this.state.x91;
		// x121 accumulates the x91 chain, and x91 and x125 are then reused for x121 OR x33 and
		// x154 AND NOT x121.
		this.state.x121 = this.state.x91 ^ this.state.x121;
		this.state.x91 = this.state.x121 | this.state.x33;
		this.state.x125 = this.state.x154 & ~this.state.x121;
		this.state.x66 = this.state.x38 & ~this.state.x66;
		this.state.x66 = this.state.x127 ^ this.state.x66;
		this.state.x128 = this.state.x66 ^ this.state.x128;
		this.state.x128 = this.state.x76 | this.state.x128;
		this.state.x128 = this.state.x111 ^ this.state.x128;
		this.state.x27 = this.state.x128 ^ this.state.x27;
		// x61 accumulates the x27 chain; the statements that follow build many temporaries from
		// x61 together with x7, x31, x15 and x37.
		this.state.x61 = this.state.x27 ^ this.state.x61;
		this.state.x27 = this.state.x61 & ~this.state.x7;
		// x61 AND x7 is computed separately into x128, x66, x48 and x185, and each copy is then
		// combined differently: with x37, with x141, not at all, or with x137.
		this.state.x128 = this.state.x61 & this.state.x7;
		this.state.x128 = this.state.x37 ^ this.state.x128;
		this.state.x111 = this.state.x61 & this.state.x137;
		this.state.x66 = this.state.x61 & this.state.x7;
		this.state.x66 = this.state.x141 ^ this.state.x66;
		this.state.x127 = this.state.x31 & ~this.state.x61;
		this.state.x68 = this.state.x61 & ~this.state.x15;
		this.state.x3 = this.state.x61 & this.state.x78;
		this.state.x3 = this.state.x137 ^ this.state.x3;
		this.state.x57 = this.state.x61 & ~this.state.x7;
		this.state.x57 = this.state.x137 ^ this.state.x57;
		this.state.x166 = this.state.x61 & ~this.state.x37;
		this.state.x166 = this.state.x141 ^ this.state.x166;
		this.state.x104 = this.state.x52 ^ this.state.x61;
		this.state.x131 = this.state.x61 | this.state.x31;
		// x131 is x61 OR x31 here, so removing the x31 bits leaves x61 AND NOT x31: with x61=1100
		// and x31=1010, the OR is 1110 and the result is 0100.
		this.state.x139 = this.state.x131 & ~this.state.x31;
		this.state.x183 = this.state.x15 | this.state.x131;
		this.state.x58 = this.state.x131 & ~this.state.x15;
		this.state.x186 = this.state.x61 & this.state.x31;
		// x31 AND NOT (x61 AND x31) equals x31 AND NOT x61: with x61=1100 and x31=1010, x186 is
		// 1000 and x181 becomes 0010.
		this.state.x181 = this.state.x31 & ~this.state.x186;
		this.state.x140 = this.state.x181 & ~this.state.x15;
		this.state.x184 = this.state.x15 | this.state.x181;
		this.state.x18 = this.state.x141 ^ this.state.x61;
		this.state.x48 = this.state.x61 & this.state.x7;
		this.state.x178 = this.state.x61 ^ this.state.x31;
		this.state.x95 = this.state.x61 & ~this.state.x137;
		this.state.x95 = this.state.x7 ^ this.state.x95;
		this.state.x52 = this.state.x61 & ~this.state.x52;
		this.state.x52 = this.state.x37 ^ this.state.x52;
		this.state.x182 = this.state.x61 & this.state.x78;
		this.state.x182 = this.state.x7 ^ this.state.x182;
		this.state.x180 = this.state.x61 & ~this.state.x31;
		this.state.x180 = this.state.x180 & ~this.state.x15;
		this.state.x147 = this.state.x61 & this.state.x165;
		this.state.x147 = this.state.x137 ^ this.state.x147;
		this.state.x185 = this.state.x61 & this.state.x7;
		this.state.x185 = this.state.x137 ^ this.state.x185;
		// x137 is rebuilt only after every statement above that read its x7 AND x37 value has run.
		this.state.x137 = this.state.x38 & ~this.state.x30;
		this.state.x137 = this.state.x113 ^ this.state.x137;
		this.state.x96 = this.state.x137 ^ this.state.x96;
		this.state.x17 = this.state.x96 ^ this.state.x17;
		// x29 accumulates the x17 chain; the statements that follow combine x29 with x53 and x45
		// to build x2, x159, x4 and x22.
		this.state.x29 = this.state.x17 ^ this.state.x29;
		this.state.x17 = this.state.x29 & ~this.state.x7;
		this.state.x17 = this.state.x128 ^ this.state.x17;
		this.state.x182 = this.state.x182 & ~this.state.x29;
		this.state.x182 = this.state.x18 ^ this.state.x182;
		this.state.x18 = this.state.x111 & ~this.state.x29;
		this.state.x18 = this.state.x37 ^ this.state.x18;
		this.state.x18 = this.state.x18 & ~this.state.x53;
		this.state.x147 = this.state.x147 & ~this.state.x29;
		this.state.x147 = this.state.x48 ^ this.state.x147;
		this.state.x141 = this.state.x141 | this.state.x29;
		this.state.x141 = this.state.x66 ^ this.state.x141;
		this.state.x141 = this.state.x141 & ~this.state.x53;
		this.state.x66 = this.state.x185 & ~this.state.x29;
		this.state.x66 = this.state.x78 ^ this.state.x66;
		this.state.x66 = this.state.x66 & ~this.state.x53;
		this.state.x78 = this.state.x165 & ~this.state.x29;
		this.state.x78 = this.state.x185 ^ this.state.x78;
		this.state.x78 = this.state.x78 & ~this.state.x53;
		this.state.x78 = this.state.x147 ^ this.state.x78;
		this.state.x78 = this.state.x45 & ~this.state.x78;
		this.state.x147 = this.state.x29 & ~this.state.x7;
		this.state.x147 = this.state.x165 ^ this.state.x147;
		this.state.x165 = this.state.x3 & ~this.state.x29;
		this.state.x165 = this.state.x52 ^ this.state.x165;
		this.state.x66 = this.state.x165 ^ this.state.x66;
		this.state.x66 = this.state.x45 & ~this.state.x66;
		this.state.x165 = this.state.x21 & ~this.state.x29;
		this.state.x52 = this.state.x29 | this.state.x104;
		this.state.x52 = this.state.x52 & ~this.state.x53;
		this.state.x166 = this.state.x166 | this.state.x29;
		this.state.x166 = this.state.x57 ^ this.state.x166;
		this.state.x166 = this.state.x53 | this.state.x166;
		this.state.x166 = this.state.x17 ^ this.state.x166;
		this.state.x78 = this.state.x166 ^ this.state.x78;
		// x2 accumulates the x166 and x78 terms, and x78 is then restarted from x29 AND x27.
		this.state.x2 = this.state.x78 ^ this.state.x2;
		this.state.x78 = this.state.x29 & this.state.x27;
		this.state.x78 = this.state.x78 & ~this.state.x53;
		this.state.x78 = this.state.x147 ^ this.state.x78;
		this.state.x78 = this.state.x45 & ~this.state.x78;
		this.state.x147 = this.state.x95 & ~this.state.x29;
		this.state.x147 = this.state.x128 ^ this.state.x147;
		this.state.x52 = this.state.x147 ^ this.state.x52;
		this.state.x66 = this.state.x52 ^ this.state.x66;
		// x159 and, a few statements later, x4 absorb their chains by XOR; both are read again in
		// later blocks.
		this.state.x159 = this.state.x66 ^ this.state.x159;
		this.state.x111 = this.state.x29 & ~this.state.x111;
		this.state.x111 = this.state.x95 ^ this.state.x111;
		this.state.x18 = this.state.x111 ^ this.state.x18;
		this.state.x104 = this.state.x29 & ~this.state.x104;
		this.state.x104 = this.state.x128 ^ this.state.x104;
		this.state.x141 = this.state.x104 ^ this.state.x141;
		this.state.x141 = this.state.x45 & ~this.state.x141;
		this.state.x141 = this.state.x18 ^ this.state.x141;
		this.state.x4 = this.state.x141 ^ this.state.x4;
		this.state.x27 = this.state.x29 & this.state.x27;
		this.state.x27 = this.state.x3 ^ this.state.x27;
		this.state.x27 = this.state.x53 | this.state.x27;
		this.state.x27 = this.state.x182 ^ this.state.x27;
		this.state.x78 = this.state.x27 ^ this.state.x78;
		this.state.x22 = this.state.x78 ^ this.state.x22;
		// With x22 now updated, the basic combinations of x187 and x22 are formed. For x187=1100
		// and x22=1010: x78 (OR) 1110, x27 (XOR) 0110, x182 0100, x3 (x182 OR x22) 1110, x141
		// 0010, and both x18 and x104 1000.
		this.state.x78 = this.state.x187 | this.state.x22;
		this.state.x27 = this.state.x187 ^ this.state.x22;
		this.state.x182 = this.state.x187 & ~this.state.x22;
		this.state.x3 = this.state.x182 | this.state.x22;
		this.state.x141 = this.state.x22 & ~this.state.x187;
		this.state.x18 = this.state.x22 & ~this.state.x141;
		this.state.x104 = this.state.x22 & this.state.x187;
		// x0 still holds the masked value from near the top, because nothing has rewritten it in
		// between; x71 absorbs it before x0 is reused.
		this.state.x71 = this.state.x0 ^ this.state.x71;
		this.state.x114 = this.state.x71 ^ this.state.x114;
		this.state.x114 = this.state.x117 & ~this.state.x114;
		this.state.x114 = this.state.x94 ^ this.state.x114;
		this.state.x102 = this.state.x114 ^ this.state.x102;
		// x44 accumulates the x102 chain and then pairs with x132 and x122 in the statements that
		// follow.
		this.state.x44 = this.state.x102 ^ this.state.x44;
		this.state.x102 = this.state.x44 & ~this.state.x132;
		// x114 and x102 both receive x44 AND NOT x132 AND NOT x122; x114 is read again only later,
		// while x102 is reworked a few statements below.
		this.state.x114 = this.state.x102 & ~this.state.x122;
		this.state.x102 = this.state.x102 & ~this.state.x122;
		this.state.x94 = this.state.x132 | this.state.x44;
		this.state.x71 = this.state.x122 | this.state.x94;
		// (x122 OR x94) XOR x94 equals x122 AND NOT x94: with x122=1100 and x94=1010, the OR is
		// 1110 and the XOR gives 0100.
		this.state.x71 = this.state.x94 ^ this.state.x71;
		this.state.x82 = this.state.x71 ^ this.state.x82;
		this.state.x82 = this.state.x36 | this.state.x82;
		this.state.x71 = this.state.x94 & ~this.state.x132;
		this.state.x71 = this.state.x122 | this.state.x71;
		this.state.x102 = this.state.x94 ^ this.state.x102;
		this.state.x102 = this.state.x56 & ~this.state.x102;
		this.state.x102 = this.state.x132 ^ this.state.x102;
		this.state.x162 = this.state.x102 ^ this.state.x162;
		this.state.x162 = this.state.x108 | this.state.x162;
		this.state.x102 = this.state.x132 & ~this.state.x44;
		this.state.x99 = this.state.x102 ^ this.state.x99;
		this.state.x99 = this.state.x56 & this.state.x99;
		this.state.x82 = this.state.x99 ^ this.state.x82;
		this.state.x82 = this.state.x82 & ~this.state.x108;
		this.state.x99 = this.state.x102 & ~this.state.x122;
		this.state.x99 = this.state.x99 & ~this.state.x56;
		this.state.x99 = this.state.x36 | this.state.x99;
		this.state.x102 = this.state.x102 & ~this.state.x122;
		this.state.x102 = this.state.x94 ^ this.state.x102;
		this.state.x101 = this.state.x102 ^ this.state.x101;
		this.state.x101 = this.state.x36 | this.state.x101;
		this.state.x102 = this.state.x44 ^ this.state.x132;
		// x0's earlier value was last read when x71 absorbed it, so x0 can now hold x122 OR x102.
		this.state.x0 = this.state.x122 | this.state.x102;
		this.state.x0 = this.state.x94 ^ this.state.x0;
		this.state.x128 = this.state.x56 & ~this.state.x0;
		this.state.x114 = this.state.x102 ^ this.state.x114;
		this.state.x114 = this.state.x56 | this.state.x114;
		this.state.x111 = this.state.x44 & this.state.x132;
		this.state.x72 = this.state.x111 ^ this.state.x72;
		this.state.x72 = this.state.x36 | this.state.x72;
		this.state.x95 = this.state.x111 & ~this.state.x122;
		this.state.x95 = this.state.x94 ^ this.state.x95;
		this.state.x95 = this.state.x36 | this.state.x95;
		this.state.x66 = this.state.x122 | this.state.x111;
		this.state.x66 = this.state.x111 ^ this.state.x66;
		this.state.x163 = this.state.x66 ^ this.state.x163;
		this.state.x163 = this.state.x36 | this.state.x163;
		this.state.x66 = this.state.x111 & this.state.x56;
		this.state.x52 = this.state.x122 | this.state.x111;
		this.state.x52 = this.state.x102 ^ this.state.x52;
		this.state.x66 = this.state.x52 ^ this.state.x66;
		this.state.x99 = this.state.x66 ^ this.state.x99;
		this.state.x66 = this.state.x132 & ~this.state.x111;
		this.state.x52 = this.state.x122 | this.state.x66;
		this.state.x52 = this.state.x56 & ~this.state.x52;
		this.state.x147 = this.state.x122 | this.state.x66;
		this.state.x147 = this.state.x94 ^ this.state.x147;
		this.state.x52 = this.state.x147 ^ this.state.x52;
		this.state.x95 = this.state.x52 ^ this.state.x95;
		this.state.x95 = this.state.x95 & ~this.state.x108;
		this.state.x71 = this.state.x66 ^ this.state.x71;
		this.state.x156 = this.state.x71 ^ this.state.x156;
		this.state.x72 = this.state.x156 ^ this.state.x72;
		this.state.x162 = this.state.x72 ^ this.state.x162;
		// x23 accumulates the x162 chain and then drives a block with x61, x131, x186, x15 and x7,
		// which ends in the update of x32.
		this.state.x23 = this.state.x162 ^ this.state.x23;
		this.state.x162 = this.state.x139 ^ this.state.x23;
		this.state.x72 = this.state.x15 | this.state.x162;
		this.state.x156 = this.state.x162 & this.state.x15;
		this.state.x156 = this.state.x162 ^ this.state.x156;
		this.state.x156 = this.state.x7 & ~this.state.x156;
		this.state.x162 = this.state.x23 & ~this.state.x186;
		this.state.x162 = this.state.x131 ^ this.state.x162;
		this.state.x68 = this.state.x162 ^ this.state.x68;
		this.state.x68 = this.state.x7 & ~this.state.x68;
		this.state.x66 = this.state.x23 & this.state.x178;
		this.state.x66 = this.state.x131 ^ this.state.x66;
		this.state.x66 = this.state.x15 | this.state.x66;
		this.state.x52 = this.state.x23 & ~this.state.x131;
		this.state.x52 = this.state.x127 ^ this.state.x52;
		this.state.x72 = this.state.x52 ^ this.state.x72;
		this.state.x72 = this.state.x7 & ~this.state.x72;
		this.state.x52 = this.state.x23 & this.state.x61;
		this.state.x66 = this.state.x52 ^ this.state.x66;
		this.state.x72 = this.state.x66 ^ this.state.x72;
		this.state.x72 = this.state.x39 & this.state.x72;
		this.state.x66 = this.state.x23 & ~this.state.x186;
		this.state.x66 = this.state.x127 ^ this.state.x66;
		this.state.x180 = this.state.x66 ^ this.state.x180;
		this.state.x68 = this.state.x180 ^ this.state.x68;
		this.state.x68 = this.state.x39 & this.state.x68;
		this.state.x180 = this.state.x23 & this.state.x61;
		this.state.x180 = this.state.x31 ^ this.state.x180;
		this.state.x140 = this.state.x180 ^ this.state.x140;
		this.state.x140 = this.state.x7 & this.state.x140;
		this.state.x180 = this.state.x23 & ~this.state.x131;
		this.state.x180 = this.state.x139 ^ this.state.x180;
		this.state.x140 = this.state.x180 ^ this.state.x140;
		this.state.x140 = this.state.x39 & ~this.state.x140;
		this.state.x178 = this.state.x23 & ~this.state.x178;
		this.state.x178 = this.state.x186 ^ this.state.x178;
		this.state.x58 = this.state.x178 ^ this.state.x58;
		this.state.x178 = this.state.x23 & this.state.x131;
		this.state.x178 = this.state.x181 ^ this.state.x178;
		this.state.x184 = this.state.x178 ^ this.state.x184;
		this.state.x184 = this.state.x7 & this.state.x184;
		this.state.x83 = this.state.x178 ^ this.state.x83;
		this.state.x81 = this.state.x83 ^ this.state.x81;
		this.state.x140 = this.state.x81 ^ this.state.x140;
		// x122 still has its incoming value here; it is overwritten only further down, after the
		// x44 terms have been finished.
		this.state.x140 = this.state.x140 ^ this.state.x122;
		this.state.x81 = this.state.x23 & this.state.x61;
		this.state.x81 = this.state.x61 ^ this.state.x81;
		this.state.x81 = this.state.x81 & this.state.x15;
		this.state.x81 = this.state.x7 & ~this.state.x81;
		this.state.x81 = this.state.x58 ^ this.state.x81;
		this.state.x58 = this.state.x23 & ~this.state.x131;
		this.state.x58 = this.state.x131 ^ this.state.x58;
		this.state.x183 = this.state.x58 ^ this.state.x183;
		this.state.x183 = this.state.x7 & this.state.x183;
		this.state.x183 = this.state.x39 & ~this.state.x183;
		this.state.x183 = this.state.x81 ^ this.state.x183;
		// x32 absorbs the x183 chain; x183, x81 and x58 then all receive x32 AND NOT x159, and
		// each is later changed along its own path.
		this.state.x32 = this.state.x183 ^ this.state.x32;
		this.state.x183 = this.state.x32 & ~this.state.x159;
		this.state.x81 = this.state.x32 & ~this.state.x159;
		this.state.x58 = this.state.x32 & ~this.state.x159;
		this.state.x131 = this.state.x159 | this.state.x32;
		// (x159 OR x32) XOR x32 equals x159 AND NOT x32: with x159=1100 and x32=1010, the OR is
		// 1110 and the XOR gives 0100.
		this.state.x131 = this.state.x32 ^ this.state.x131;
		this.state.x83 = this.state.x159 | this.state.x32;
		this.state.x178 = this.state.x23 & ~this.state.x61;
		this.state.x178 = this.state.x139 ^ this.state.x178;
		this.state.x139 = this.state.x178 ^ this.state.x15;
		this.state.x184 = this.state.x139 ^ this.state.x184;
		this.state.x68 = this.state.x184 ^ this.state.x68;
		// After x50 is updated, its combinations with x4 are formed. For x50=1100 and x4=1010: x68
		// and x66 become 1110, x184 and x186 1000, x139 0110, x181 0010 and x180 0100.
		this.state.x50 = this.state.x68 ^ this.state.x50;
		this.state.x68 = this.state.x4 | this.state.x50;
		this.state.x184 = this.state.x50 & this.state.x4;
		this.state.x139 = this.state.x50 ^ this.state.x4;
		this.state.x181 = this.state.x4 & ~this.state.x50;
		this.state.x186 = this.state.x4 & ~this.state.x181;
		this.state.x180 = this.state.x50 & ~this.state.x4;
		this.state.x66 = this.state.x4 | this.state.x180;
		this.state.x178 = this.state.x15 | this.state.x178;
		this.state.x178 = this.state.x162 ^ this.state.x178;
		this.state.x156 = this.state.x178 ^ this.state.x156;
		this.state.x72 = this.state.x156 ^ this.state.x72;
		// x54 absorbs the x72 chain here, after every earlier statement that used x54 as a mask
		// has run.
		this.state.x54 = this.state.x72 ^ this.state.x54;
		this.state.x71 = this.state.x56 | this.state.x71;
		this.state.x71 = this.state.x0 ^ this.state.x71;
		this.state.x71 = this.state.x71 & ~this.state.x36;
		this.state.x111 = this.state.x56 | this.state.x111;
		this.state.x163 = this.state.x111 ^ this.state.x163;
		this.state.x163 = this.state.x108 | this.state.x163;
		this.state.x163 = this.state.x99 ^ this.state.x163;
		// x117 accumulates the x163 chain and becomes the pivot for the following block, together
		// with x134, x11, x161, x41 and x129.
		this.state.x117 = this.state.x163 ^ this.state.x117;
		this.state.x163 = this.state.x117 & ~this.state.x134;
		this.state.x99 = this.state.x163 & ~this.state.x11;
		this.state.x99 = this.state.x117 ^ this.state.x99;
		this.state.x111 = this.state.x161 | this.state.x99;
		this.state.x111 = this.state.x117 ^ this.state.x111;
		this.state.x111 = this.state.x41 | this.state.x111;
		// x56 and x0 both receive x163 AND NOT x161; x56 loses its incoming value here, so every
		// read of that value has to come before this statement.
		this.state.x56 = this.state.x163 & ~this.state.x161;
		this.state.x0 = this.state.x163 & ~this.state.x161;
		this.state.x158 = this.state.x117 & ~this.state.x158;
		this.state.x158 = this.state.x1 ^ this.state.x158;
		this.state.x1 = this.state.x129 & this.state.x158;
		this.state.x72 = this.state.x117 | this.state.x67;
		this.state.x72 = this.state.x72 & ~this.state.x129;
		this.state.x72 = this.state.x158 ^ this.state.x72;
		this.state.x158 = this.state.x134 & ~this.state.x117;
		this.state.x156 = this.state.x158 & ~this.state.x11;
		this.state.x178 = this.state.x156 & ~this.state.x161;
		this.state.x156 = this.state.x161 | this.state.x156;
		this.state.x130 = this.state.x117 | this.state.x130;
		this.state.x130 = this.state.x64 ^ this.state.x130;
		this.state.x1 = this.state.x130 ^ this.state.x1;
		this.state.x130 = this.state.x134 | this.state.x117;
		this.state.x162 = this.state.x11 | this.state.x130;
		this.state.x127 = this.state.x161 | this.state.x130;
		this.state.x127 = this.state.x130 ^ this.state.x127;
		// x130 AND NOT x11 is produced several times, into x52, x52 again, x147 and x17. The first
		// x52 is XORed with x134 and folded into x0 before x52 is recomputed.
		this.state.x52 = this.state.x130 & ~this.state.x11;
		this.state.x52 = this.state.x134 ^ this.state.x52;
		this.state.x0 = this.state.x52 ^ this.state.x0;
		this.state.x0 = this.state.x41 | this.state.x0;
		this.state.x52 = this.state.x130 & ~this.state.x11;
		this.state.x147 = this.state.x130 & ~this.state.x11;
		this.state.x94 = this.state.x130 & ~this.state.x117;
		this.state.x166 = this.state.x11 | this.state.x94;
		this.state.x166 = this.state.x163 ^ this.state.x166;
		this.state.x17 = this.state.x130 & ~this.state.x11;
		this.state.x17 = this.state.x161 | this.state.x17;
		this.state.x168 = this.state.x117 & this.state.x168;
		this.state.x168 = this.state.x129 & ~this.state.x168;
		this.state.x57 = this.state.x134 & this.state.x117;
		this.state.x185 = this.state.x57 & ~this.state.x11;
		this.state.x185 = this.state.x117 ^ this.state.x185;
		this.state.x48 = this.state.x161 | this.state.x185;
		this.state.x185 = this.state.x185 & this.state.x161;
		this.state.x185 = this.state.x117 ^ this.state.x185;
		this.state.x185 = this.state.x41 | this.state.x185;
		this.state.x96 = this.state.x117 & ~this.state.x57;
		this.state.x137 = this.state.x11 | this.state.x96;
		this.state.x137 = this.state.x130 ^ this.state.x137;
		this.state.x156 = this.state.x137 ^ this.state.x156;
		this.state.x111 = this.state.x156 ^ this.state.x111;
		this.state.x147 = this.state.x96 ^ this.state.x147;
		this.state.x73 = this.state.x147 ^ this.state.x73;
		this.state.x73 = this.state.x73 & ~this.state.x41;
		this.state.x73 = this.state.x127 ^ this.state.x73;
		this.state.x73 = this.state.x112 & ~this.state.x73;
		this.state.x178 = this.state.x57 ^ this.state.x178;
		this.state.x127 = this.state.x57 & ~this.state.x11;
		this.state.x127 = this.state.x158 ^ this.state.x127;
		this.state.x158 = this.state.x11 | this.state.x117;
		this.state.x158 = this.state.x130 ^ this.state.x158;
		this.state.x158 = this.state.x161 & ~this.state.x158;
		this.state.x158 = this.state.x117 ^ this.state.x158;
		this.state.x158 = this.state.x158 & ~this.state.x41;
		this.state.x6 = this.state.x6 & ~this.state.x117;
		this.state.x74 = this.state.x117 & this.state.x74;
		this.state.x74 = this.state.x98 ^ this.state.x74;
		this.state.x74 = this.state.x129 & this.state.x74;
		this.state.x74 = this.state.x176 ^ this.state.x74;
		this.state.x74 = this.state.x161 | this.state.x74;
		this.state.x74 = this.state.x1 ^ this.state.x74;
		// x42 gets its second update, from the x74 chain; the statements after this one read the
		// new x42.
		this.state.x42 = this.state.x74 ^ this.state.x42;
		// x186 here is the x4 AND x50 value formed after x50 was updated, and x74 starts a new
		// chain from it that ends only in the last statement.
		this.state.x74 = this.state.x42 & ~this.state.x186;
		this.state.x74 = this.state.x50 ^ this.state.x74;
		this.state.x74 = this.state.x124 | this.state.x74;
		this.state.x1 = this.state.x42 & ~this.state.x180;
		this.state.x176 = this.state.x134 ^ this.state.x117;
		this.state.x98 = this.state.x176 & ~this.state.x11;
		this.state.x98 = this.state.x57 ^ this.state.x98;
		this.state.x48 = this.state.x98 ^ this.state.x48;
		this.state.x185 = this.state.x48 ^ this.state.x185;
		this.state.x162 = this.state.x176 ^ this.state.x162;
		this.state.x17 = this.state.x162 ^ this.state.x17;
		this.state.x0 = this.state.x17 ^ this.state.x0;
		this.state.x73 = this.state.x0 ^ this.state.x73;
		// x14 accumulates the x73 chain; the statements that follow pair x14 with the x187 and x22
		// combinations formed earlier.
		this.state.x14 = this.state.x73 ^ this.state.x14;
		this.state.x73 = this.state.x14 & this.state.x187;
		this.state.x73 = this.state.x187 ^ this.state.x73;
		this.state.x0 = this.state.x78 ^ this.state.x14;
		this.state.x17 = this.state.x14 & this.state.x187;
		this.state.x17 = this.state.x22 ^ this.state.x17;
		this.state.x162 = this.state.x14 & this.state.x141;
		this.state.x48 = this.state.x14 & ~this.state.x187;
		this.state.x48 = this.state.x187 ^ this.state.x48;
		this.state.x98 = this.state.x14 & this.state.x22;
		this.state.x98 = this.state.x141 ^ this.state.x98;
		this.state.x57 = this.state.x14 & this.state.x182;
		this.state.x57 = this.state.x3 ^ this.state.x57;
		// x3 is narrowed only after the statement above has read it into x57.
		this.state.x3 = this.state.x14 & this.state.x3;
		this.state.x3 = this.state.x104 ^ this.state.x3;
		this.state.x130 = this.state.x14 & ~this.state.x27;
		this.state.x130 = this.state.x141 ^ this.state.x130;
		this.state.x147 = this.state.x14 & ~this.state.x187;
		this.state.x147 = this.state.x22 ^ this.state.x147;
		this.state.x96 = this.state.x14 & ~this.state.x187;
		this.state.x96 = this.state.x182 ^ this.state.x96;
		this.state.x156 = this.state.x14 & this.state.x27;
		this.state.x156 = this.state.x27 ^ this.state.x156;
		this.state.x137 = this.state.x14 & ~this.state.x78;
		this.state.x137 = this.state.x104 ^ this.state.x137;
		this.state.x104 = this.state.x14 & this.state.x187;
		this.state.x104 = this.state.x182 ^ this.state.x104;
		// x182 is reused only after the statements above have read its x187 AND NOT x22 value.
		this.state.x182 = this.state.x176 & ~this.state.x11;
		this.state.x182 = this.state.x163 ^ this.state.x182;
		this.state.x56 = this.state.x182 ^ this.state.x56;
		this.state.x56 = this.state.x56 & ~this.state.x41;
		this.state.x56 = this.state.x112 & ~this.state.x56;
		this.state.x182 = this.state.x161 | this.state.x176;
		this.state.x182 = this.state.x99 ^ this.state.x182;
		this.state.x182 = this.state.x182 & ~this.state.x41;
		this.state.x182 = this.state.x178 ^ this.state.x182;
		this.state.x182 = this.state.x112 & this.state.x182;
		this.state.x182 = this.state.x111 ^ this.state.x182;
		this.state.x105 = this.state.x182 ^ this.state.x105;
		this.state.x52 = this.state.x176 ^ this.state.x52;
		this.state.x52 = this.state.x161 | this.state.x52;
		this.state.x52 = this.state.x166 ^ this.state.x52;
		this.state.x158 = this.state.x52 ^ this.state.x158;
		this.state.x56 = this.state.x158 ^ this.state.x56;
		// x36 absorbs the x56 chain, after the earlier statements that used x36 as an OR operand
		// have run.
		this.state.x36 = this.state.x56 ^ this.state.x36;
		this.state.x172 = this.state.x172 & ~this.state.x117;
		this.state.x93 = this.state.x117 & this.state.x93;
		this.state.x93 = this.state.x129 & this.state.x93;
		this.state.x119 = this.state.x117 & ~this.state.x119;
		this.state.x119 = this.state.x177 ^ this.state.x119;
		this.state.x119 = this.state.x129 & this.state.x119;
		this.state.x119 = this.state.x6 ^ this.state.x119;
		this.state.x119 = this.state.x161 | this.state.x119;
		this.state.x173 = this.state.x117 & this.state.x173;
		this.state.x173 = this.state.x97 ^ this.state.x173;
		this.state.x173 = this.state.x129 & this.state.x173;
		this.state.x173 = this.state.x172 ^ this.state.x173;
		this.state.x173 = this.state.x161 | this.state.x173;
		this.state.x173 = this.state.x72 ^ this.state.x173;
		// x38 gets its second update from the x173 chain.
		this.state.x38 = this.state.x173 ^ this.state.x38;
		this.state.x173 = this.state.x161 | this.state.x117;
		this.state.x173 = this.state.x127 ^ this.state.x173;
		this.state.x173 = this.state.x41 | this.state.x173;
		this.state.x174 = this.state.x117 & ~this.state.x174;
		this.state.x174 = this.state.x60 ^ this.state.x174;
		this.state.x60 = this.state.x11 | this.state.x117;
		this.state.x60 = this.state.x161 | this.state.x60;
		this.state.x60 = this.state.x94 ^ this.state.x60;
		this.state.x173 = this.state.x60 ^ this.state.x173;
		this.state.x173 = this.state.x112 & ~this.state.x173;
		this.state.x173 = this.state.x185 ^ this.state.x173;
		// x76 accumulates, and its combinations with x32 and x159 are then formed. x185 and x173
		// both take x159 OR (x32 OR x76), and x173 is then XORed with x76.
		this.state.x76 = this.state.x173 ^ this.state.x76;
		this.state.x173 = this.state.x32 | this.state.x76;
		this.state.x185 = this.state.x159 | this.state.x173;
		this.state.x173 = this.state.x159 | this.state.x173;
		this.state.x173 = this.state.x76 ^ this.state.x173;
		this.state.x60 = this.state.x76 ^ this.state.x32;
		this.state.x94 = this.state.x159 | this.state.x60;
		this.state.x127 = this.state.x60 & ~this.state.x159;
		this.state.x72 = this.state.x60 ^ this.state.x159;
		this.state.x172 = this.state.x32 & ~this.state.x76;
		this.state.x97 = this.state.x32 & ~this.state.x172;
		this.state.x97 = this.state.x159 | this.state.x97;
		this.state.x97 = this.state.x172 ^ this.state.x97;
		this.state.x183 = this.state.x172 ^ this.state.x183;
		this.state.x127 = this.state.x172 ^ this.state.x127;
		this.state.x6 = this.state.x76 & this.state.x32;
		this.state.x6 = this.state.x6 ^ this.state.x159;
		this.state.x177 = this.state.x76 & ~this.state.x32;
		this.state.x56 = this.state.x32 | this.state.x177;
		this.state.x94 = this.state.x56 ^ this.state.x94;
		this.state.x56 = this.state.x56 & ~this.state.x159;
		this.state.x56 = this.state.x76 ^ this.state.x56;
		this.state.x158 = this.state.x159 | this.state.x177;
		this.state.x158 = this.state.x60 ^ this.state.x158;
		this.state.x60 = this.state.x177 & ~this.state.x159;
		this.state.x58 = this.state.x177 ^ this.state.x58;
		this.state.x171 = this.state.x117 & ~this.state.x171;
		this.state.x171 = this.state.x154 ^ this.state.x171;
		this.state.x171 = this.state.x129 & ~this.state.x171;
		this.state.x171 = this.state.x174 ^ this.state.x171;
		this.state.x119 = this.state.x171 ^ this.state.x119;
		// x24 gets its new value here; every statement below reads the updated x24, while the x145
		// step near the top read its incoming value.
		this.state.x24 = this.state.x119 ^ this.state.x24;
		this.state.x173 = this.state.x173 & ~this.state.x24;
		this.state.x173 = this.state.x72 ^ this.state.x173;
		this.state.x119 = this.state.x131 & this.state.x24;
		this.state.x119 = this.state.x83 ^ this.state.x119;
		this.state.x119 = this.state.x86 & ~this.state.x119;
		this.state.x56 = this.state.x24 | this.state.x56;
		this.state.x81 = this.state.x24 & ~this.state.x81;
		this.state.x81 = this.state.x94 ^ this.state.x81;
		this.state.x131 = this.state.x131 & this.state.x24;
		this.state.x131 = this.state.x185 ^ this.state.x131;
		this.state.x119 = this.state.x131 ^ this.state.x119;
		this.state.x131 = this.state.x172 & ~this.state.x24;
		this.state.x131 = this.state.x172 ^ this.state.x131;
		this.state.x131 = this.state.x86 & ~this.state.x131;
		this.state.x131 = this.state.x81 ^ this.state.x131;
		this.state.x158 = this.state.x24 & ~this.state.x158;
		this.state.x158 = this.state.x72 ^ this.state.x158;
		this.state.x83 = this.state.x24 & ~this.state.x83;
		this.state.x83 = this.state.x127 ^ this.state.x83;
		this.state.x83 = this.state.x86 & ~this.state.x83;
		this.state.x83 = this.state.x56 ^ this.state.x83;
		this.state.x172 = this.state.x24 & ~this.state.x172;
		this.state.x172 = this.state.x76 ^ this.state.x172;
		this.state.x172 = this.state.x86 & ~this.state.x172;
		this.state.x172 = this.state.x173 ^ this.state.x172;
		this.state.x97 = this.state.x97 ^ this.state.x24;
		this.state.x173 = this.state.x24 & ~this.state.x6;
		this.state.x173 = this.state.x76 ^ this.state.x173;
		this.state.x173 = this.state.x173 & this.state.x86;
		this.state.x173 = this.state.x97 ^ this.state.x173;
		this.state.x6 = this.state.x24 | this.state.x6;
		this.state.x6 = this.state.x72 ^ this.state.x6;
		this.state.x6 = this.state.x86 & ~this.state.x6;
		this.state.x72 = this.state.x32 | this.state.x24;
		this.state.x58 = this.state.x58 & this.state.x24;
		this.state.x58 = this.state.x183 ^ this.state.x58;
		this.state.x58 = this.state.x86 & ~this.state.x58;
		this.state.x58 = this.state.x158 ^ this.state.x58;
		this.state.x158 = this.state.x24 & ~this.state.x32;
		this.state.x60 = this.state.x60 & this.state.x24;
		this.state.x60 = this.state.x32 ^ this.state.x60;
		this.state.x6 = this.state.x60 ^ this.state.x6;
		this.state.x60 = this.state.x24 & ~this.state.x32;
		this.state.x175 = this.state.x117 & this.state.x175;
		this.state.x175 = this.state.x136 ^ this.state.x175;
		this.state.x93 = this.state.x175 ^ this.state.x93;
		this.state.x93 = this.state.x93 & ~this.state.x161;
		this.state.x64 = this.state.x117 & ~this.state.x64;
		this.state.x64 = this.state.x167 ^ this.state.x64;
		this.state.x168 = this.state.x64 ^ this.state.x168;
		this.state.x93 = this.state.x168 ^ this.state.x93;
		// x44 still holds the value it accumulated earlier, and that value is XORed into x93
		// before x44 is reused as scratch.
		this.state.x93 = this.state.x93 ^ this.state.x44;
		// x122 is overwritten only here, after every statement that needed its incoming value has
		// run.
		this.state.x122 = this.state.x44 & ~this.state.x122;
		this.state.x122 = this.state.x102 ^ this.state.x122;
		this.state.x114 = this.state.x122 ^ this.state.x114;
		this.state.x71 = this.state.x114 ^ this.state.x71;
		this.state.x95 = this.state.x71 ^ this.state.x95;
		// x115 accumulates the x95 chain; the statements that follow combine it with x9, x134,
		// x63, x89 and x112.
		this.state.x115 = this.state.x95 ^ this.state.x115;
		this.state.x95 = this.state.x9 & ~this.state.x115;
		this.state.x71 = this.state.x134 & this.state.x95;
		this.state.x114 = this.state.x115 & this.state.x9;
		this.state.x102 = this.state.x134 & this.state.x114;
		this.state.x102 = this.state.x95 ^ this.state.x102;
		this.state.x102 = this.state.x63 | this.state.x102;
		this.state.x95 = this.state.x9 | this.state.x115;
		this.state.x95 = this.state.x134 & ~this.state.x95;
		this.state.x95 = this.state.x95 & this.state.x63;
		this.state.x95 = this.state.x100 ^ this.state.x95;
		this.state.x100 = this.state.x115 & ~this.state.x9;
		this.state.x44 = this.state.x134 & this.state.x100;
		this.state.x44 = this.state.x100 ^ this.state.x44;
		this.state.x44 = this.state.x44 & this.state.x63;
		this.state.x71 = this.state.x100 ^ this.state.x71;
		this.state.x168 = this.state.x63 | this.state.x71;
		this.state.x71 = this.state.x71 & this.state.x63;
		this.state.x100 = this.state.x9 | this.state.x100;
		this.state.x64 = this.state.x134 & this.state.x100;
		this.state.x64 = this.state.x114 ^ this.state.x64;
		this.state.x71 = this.state.x64 ^ this.state.x71;
		this.state.x100 = this.state.x100 ^ this.state.x134;
		this.state.x100 = this.state.x63 & this.state.x100;
		this.state.x100 = this.state.x142 ^ this.state.x100;
		this.state.x100 = this.state.x89 & ~this.state.x100;
		this.state.x142 = this.state.x115 & ~this.state.x63;
		this.state.x142 = this.state.x148 ^ this.state.x142;
		this.state.x142 = this.state.x89 & ~this.state.x142;
		this.state.x142 = this.state.x71 ^ this.state.x142;
		this.state.x142 = this.state.x142 & ~this.state.x112;
		this.state.x71 = this.state.x115 ^ this.state.x9;
		this.state.x144 = this.state.x71 ^ this.state.x144;
		this.state.x144 = this.state.x89 & this.state.x144;
		this.state.x144 = this.state.x95 ^ this.state.x144;
		this.state.x95 = this.state.x134 & ~this.state.x71;
		this.state.x95 = this.state.x9 ^ this.state.x95;
		this.state.x148 = this.state.x63 | this.state.x95;
		// x148 and x95 both become x63 OR x95, and the first one reads the older x95 value before
		// the second overwrites it.
		this.state.x95 = this.state.x63 | this.state.x95;
		this.state.x64 = this.state.x134 & ~this.state.x71;
		this.state.x64 = this.state.x115 ^ this.state.x64;
		this.state.x95 = this.state.x64 ^ this.state.x95;
		this.state.x95 = this.state.x89 & ~this.state.x95;
		this.state.x95 = this.state.x168 ^ this.state.x95;
		this.state.x95 = this.state.x95 & ~this.state.x112;
		this.state.x168 = this.state.x134 & ~this.state.x71;
		this.state.x168 = this.state.x63 | this.state.x168;
		this.state.x114 = this.state.x134 & ~this.state.x115;
		this.state.x114 = this.state.x71 ^ this.state.x114;
		this.state.x114 = this.state.x114 ^ this.state.x63;
		this.state.x138 = this.state.x115 ^ this.state.x138;
		this.state.x102 = this.state.x138 ^ this.state.x102;
		this.state.x19 = this.state.x102 ^ this.state.x19;
		this.state.x95 = this.state.x19 ^ this.state.x95;
		// x30 accumulates here, and x17 then loses every bit that is set in the new x30.
		this.state.x30 = this.state.x95 ^ this.state.x30;
		this.state.x17 = this.state.x17 & ~this.state.x30;
		this.state.x95 = this.state.x89 & this.state.x138;
		this.state.x95 = this.state.x114 ^ this.state.x95;
		this.state.x142 = this.state.x95 ^ this.state.x142;
		// x40 accumulates the x142 chain; its combinations with x24 and x32 follow.
		this.state.x40 = this.state.x142 ^ this.state.x40;
		this.state.x142 = this.state.x40 ^ this.state.x24;
		this.state.x95 = this.state.x32 | this.state.x40;
		this.state.x95 = this.state.x142 ^ this.state.x95;
		this.state.x114 = this.state.x40 & ~this.state.x24;
		this.state.x19 = this.state.x114 & ~this.state.x32;
		this.state.x102 = this.state.x114 & ~this.state.x32;
		this.state.x167 = this.state.x24 | this.state.x114;
		this.state.x175 = this.state.x167 & ~this.state.x32;
		this.state.x136 = this.state.x167 & ~this.state.x32;
		this.state.x136 = this.state.x24 ^ this.state.x136;
		this.state.x60 = this.state.x114 ^ this.state.x60;
		this.state.x183 = this.state.x114 & ~this.state.x32;
		this.state.x183 = this.state.x24 ^ this.state.x183;
		this.state.x97 = this.state.x40 | this.state.x24;
		this.state.x72 = this.state.x97 ^ this.state.x72;
		this.state.x97 = this.state.x40 & ~this.state.x32;
		this.state.x56 = this.state.x24 & ~this.state.x40;
		this.state.x102 = this.state.x56 ^ this.state.x102;
		this.state.x127 = this.state.x24 & ~this.state.x56;
		this.state.x175 = this.state.x127 ^ this.state.x175;
		this.state.x81 = this.state.x32 | this.state.x127;
		this.state.x81 = this.state.x56 ^ this.state.x81;
		this.state.x185 = this.state.x56 & ~this.state.x32;
		this.state.x185 = this.state.x167 ^ this.state.x185;
		this.state.x167 = this.state.x56 ^ this.state.x32;
		this.state.x94 = this.state.x40 & ~this.state.x32;
		this.state.x94 = this.state.x40 ^ this.state.x94;
		this.state.x171 = this.state.x40 & this.state.x24;
		this.state.x171 = this.state.x171 & ~this.state.x32;
		this.state.x171 = this.state.x127 ^ this.state.x171;
		this.state.x148 = this.state.x138 ^ this.state.x148;
		this.state.x148 = this.state.x89 & this.state.x148;
		this.state.x168 = this.state.x138 ^ this.state.x168;
		this.state.x148 = this.state.x168 ^ this.state.x148;
		this.state.x148 = this.state.x148 | this.state.x112;
		this.state.x148 = this.state.x144 ^ this.state.x148;
		// x12 absorbs the x148 chain, after which x148 is reused for x134 AND x115.
		this.state.x12 = this.state.x148 ^ this.state.x12;
		this.state.x148 = this.state.x134 & this.state.x115;
		this.state.x148 = this.state.x71 ^ this.state.x148;
		this.state.x71 = this.state.x63 & this.state.x148;
		this.state.x71 = this.state.x138 ^ this.state.x71;
		this.state.x100 = this.state.x71 ^ this.state.x100;
		this.state.x148 = this.state.x63 & ~this.state.x148;
		this.state.x148 = this.state.x64 ^ this.state.x148;
		this.state.x148 = this.state.x89 & this.state.x148;
		this.state.x148 = this.state.x44 ^ this.state.x148;
		this.state.x148 = this.state.x112 | this.state.x148;
		this.state.x148 = this.state.x100 ^ this.state.x148;
		// x26 accumulates the x148 chain; the remaining statements combine it with x4, x42, x50,
		// x124 and the x180 and x181 values formed after x50 was updated.
		this.state.x26 = this.state.x148 ^ this.state.x26;
		this.state.x148 = this.state.x26 & this.state.x4;
		this.state.x148 = this.state.x4 ^ this.state.x148;
		this.state.x148 = this.state.x42 & ~this.state.x148;
		this.state.x100 = this.state.x26 & this.state.x180;
		this.state.x100 = this.state.x4 ^ this.state.x100;
		this.state.x44 = this.state.x42 & ~this.state.x100;
		// x44 and x100 both end up as x42 AND NOT x100; the second statement overwrites x100 with
		// the same value it has just given x44.
		this.state.x100 = this.state.x42 & ~this.state.x100;
		this.state.x64 = this.state.x4 ^ this.state.x26;
		this.state.x64 = this.state.x42 & ~this.state.x64;
		this.state.x71 = this.state.x26 & this.state.x139;
		this.state.x71 = this.state.x139 ^ this.state.x71;
		this.state.x138 = this.state.x42 & ~this.state.x26;
		this.state.x144 = this.state.x26 & this.state.x4;
		this.state.x144 = this.state.x186 ^ this.state.x144;
		this.state.x144 = this.state.x42 & ~this.state.x144;
		this.state.x168 = this.state.x26 & ~this.state.x180;
		this.state.x168 = this.state.x181 ^ this.state.x168;
		this.state.x138 = this.state.x168 ^ this.state.x138;
		this.state.x148 = this.state.x168 ^ this.state.x148;
		this.state.x148 = this.state.x148 & ~this.state.x124;
		this.state.x168 = this.state.x26 & ~this.state.x4;
		this.state.x168 = this.state.x181 ^ this.state.x168;
		this.state.x168 = this.state.x42 & this.state.x168;
		this.state.x127 = this.state.x26 & this.state.x181;
		this.state.x127 = this.state.x181 ^ this.state.x127;
		this.state.x174 = this.state.x26 & ~this.state.x181;
		this.state.x174 = this.state.x50 ^ this.state.x174;
		this.state.x64 = this.state.x174 ^ this.state.x64;
		this.state.x64 = this.state.x64 & ~this.state.x124;
		// x68 still holds x4 OR x50. For x26=1111, x68=1110 and x42=0011, the first two steps give
		// 0001 and then 0000, after which every bit of x124 is set.
		this.state.x68 = this.state.x26 & ~this.state.x68;
		this.state.x68 = this.state.x68 & ~this.state.x42;
		this.state.x68 = this.state.x124 | this.state.x68;
		this.state.x68 = this.state.x138 ^ this.state.x68;
		this.state.x138 = this.state.x26 & this.state.x50;
		this.state.x138 = this.state.x186 ^ this.state.x138;
		this.state.x138 = this.state.x42 & ~this.state.x138;
		this.state.x174 = this.state.x26 & this.state.x4;
		this.state.x174 = this.state.x42 & ~this.state.x174;
		this.state.x174 = this.state.x71 ^ this.state.x174;
		this.state.x174 = this.state.x174 & ~this.state.x124;
		this.state.x177 = this.state.x26 & ~this.state.x181;
		this.state.x177 = this.state.x4 ^ this.state.x177;
		// x1 and x74 take their last values here: x74 combines its chain, started after the second
		// x42 update, with this x1 term.
		this.state.x1 = this.state.x177 ^ this.state.x1;
		this.state.x74 = this.state.x1 ^ this.state.x74;
	}
}
