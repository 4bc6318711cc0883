package unnamed;

/**
 * One step over a block; the bitsliced implementations work on their shared BitsliceState instead
 * of the two buffers.
 */
interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
