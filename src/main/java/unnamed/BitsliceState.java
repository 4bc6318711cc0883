/*
 * Holds a flat set of 64-bit words and no behaviour. The fields are package-private and mutable,
 * so every class in package unnamed that holds the same instance reads and changes the same words
 * in place.
 */
package unnamed;

/**
 * The shared words that the bitsliced transforms (SboxRound, BitsliceCipher, BitsliceCipher2,
 * BlockTransform2) read and write in place; one 64-bit lane word each.
 */
final class BitsliceState {
    /**
     * Every field starts at zero by Java's default, and nothing here resets it, so an instance
     * that is reused keeps whatever its last writer stored. The names are bare labels: whatever
     * each one holds is decided only by the code that writes it, and readers and writers reach the
     * words by field name. In a bitsliced word each of the 64 bits belongs to a separate lane, so
     * a single bitwise operation on two fields acts on all 64 lanes at once.
     */
    long A, B, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, Y, Z, a, aA, aB, aC, aD, aE, aF,
            aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa, ab, ac, ad, ae,
            af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az, b, bA, bB,
            bC, bD, bE, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba,
            bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bu, bv, bw, bx, by, bz,
            c, cA, cB, cC, cD, cE, cF, cG, ca, cb, cc, cd, ce, cf, cg, ch, ci, cj, ck, cl, cm, cn, co, cp,
            cq, cr, cs, ct, cu, cv, cw, cx, cy, cz, d, e, g, h, i, j, k, l, m, n, o, p, q, r, s, s0, s1, s2,
            s3, s4, s5, s6, s7, s8, s10, s11, s12, s13, s14, s15, s17, s18, s19, s20, s21, s23, s24, s26,
            s27, s28, s29, s30, s31, s33, s34, s35, s36, s37, s38, s39, s40, s41, s42, s43, s44, s45, s47,
            s48, s49, s50, s51, s52, s53, s55, s56, s57, s58, s60, s63, s64, s65, s66, s67, s68, s69, s70,
            s71, s72, s73, s74, s76, s78, s81, s82, s83, s84, s85, s86, s87, s88, s89, s90, s91, s92, s93,
            s94, s95, s96, s97, s98, s99, s100, s101, s102, s104, s105, s108, s109, s110, s111, s112, s113,
            s114, s115, s117, s118, s119, s121, s122, s123, s124, s125, s126, s127, s128, s130, s131, s132,
            s133, s134, s135, s136, s137, s138, s139, s140, s141, s142, s143, s144, s146, s147, s148, s149,
            s150, s151, s153, s154, s155, s156, s157, s158, s160, s161, s162, s163, s164, s165, s166, s167,
            s168, s171, s172, s173, s174, s175, s176, s177, s178, s179, s180, s181, s182, s183, s184, s185,
            s186, s187, t, v, w, w0, w1, w2, w3, w4, w5, w6, w7, w8, w9, w10, w11, w12, w13, w14, w15, w16,
            w17, w18, w19, w20, w22, w23, w25, w26, w27, w28, w29, w30, w31, w32, w33, w34, w35, w36, w37,
            w38, w39, w40, w41, w43, w45, w46, w47, w48, w49, w50, w51, w52, w53, w54, w55, w56, w57, w58,
            w59, w60, w61, w62, w63, w64, w65, w66, w67, w68, w69, w70, w71, w72, w73, w74, w75, w76, w77,
            w78, w79, w80, w81, w82, w85, w86, w87, w88, w89, w91, w92, w93, w94, w95, w96, w97, w98, w99,
            w100, w101, w102, w103, w104, w105, w106, w107, w108, w110, w111, w112, w113, w114, w115, w116,
            w118, w119, w120, w121, w122, w123, w124, w125, w126, w127, w128, w129, w130, w131, w132, w133,
            w134, w135, w136, w137, w138, w139, w140, w141, w142, w143, w144, w145, w146, w147, w149, w150,
            w151, w152, w153, w154, w155, w157, w158, w159, w160, w161, w162, w163, w164, x, x0, x1, x2, x3,
            x4, x5, x6, x7, x8, x9, x10, x11, x13, x14, x15, x16, x17, x18, x19, x20, x21, x22, x23, x24,
            x25, x26, x27, x28, x29, x31, x32, x33, x34, x35, x36, x37, x38, x39, x40, x41, x42, x44, x45,
            x47, x48, x49, x50, x52, x53, x54, x56, x57, x58, x59, x60, x61, x62, x63, x64, x65, x66, x67,
            x68, x69, x70, x71, x72, x73, x74, x75, x76, x77, x78, x79, x80, x81, x82, x84, x85, x86, x87,
            x88, x89, x91, x92, x93, x94, x95, x96, x97, x98, x99, x100, x101, x102, x103, x104, x105, x106,
            x107, x108, x110, x111, x112, x113, x114, x115, x116, x117, x118, x119, x120, x121, x122, x123,
            x124, x125, x126, x127, x128, x129, x130, x131, x132, x133, x134, x135, x136, x137, x138, x139,
            x140, x141, x142, x143, x144, x145, x146, x147, x149, x150, x151, x152, x153, x154, x155, x157,
            x158, x159, x160, x161, x162, x163, x164, y, z;
}
