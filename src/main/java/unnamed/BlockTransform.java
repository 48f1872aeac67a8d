package unnamed;

/**
 * One step over a CipherState, given an input and an output block. Each implementation provides
 * the one entry point it is used through; the others do nothing.
 */
interface BlockTransform {
    default void transform(byte[] input, byte[] output) {
    }

    default void applyRound(byte[] blockA, byte[] blockB) {
    }

    default void processBlock(byte[] in, byte[] out) {
    }
}
