/*
 * Builds a 256-entry colour palette from packed 3-byte pixels by training 256 neurons toward
 * sampled pixels. quantize runs the stages in a fixed order: learn moves neurons in a space scaled
 * by 16, denormalize scales them back to 8 bits and stamps each neuron's position in slot 3,
 * buildColorIndex sorts neurons by component 1 and fills netIndex, and getColorMap writes the
 * palette. findClosest then uses the sorted network and netIndex to map a colour to a palette
 * number. network, bias and freq are shared by every stage.
 */
package unnamed;

class ColorQuantizer {

  // Arrays which hold the network state at the heart of the algorithm.
  protected int[][] network;
  /**
   * Maps a component-1 value 0..255 to the sorted row where findClosest starts its search;
   * buildColorIndex fills it.
   */
  protected int[] netIndex = new int[256];
  /**
   * Per-neuron bias that contest subtracts (shifted right by 12) from distances, so neurons that
   * rarely win get more likely to win.
   */
  protected int[] bias = new int[256];
  protected int[] freq = new int[256];
  /**
   * Pull strength by distance from the winning neuron; learn's first rad is 2048 >> 6 = 32, which
   * fills all 32 slots.
   */
  protected int[] radiusTable = new int[32];

  // Input image itself
  protected byte[] pixels;
  /**
   * pixelCount is a byte count, since learn takes three bytes per pixel.
   */
  protected int pixelCount,
          sampleFactor,
          refreshRate;

  public ColorQuantizer(byte[] pixels, int pixelCount, int sampleFactor) {
    this.pixels = pixels;
    this.pixelCount = pixelCount;
    this.sampleFactor = sampleFactor;

    int freq_val = 256;
    network = new int[256][];
    for (int loop_index = 0; loop_index < 256; loop_index++) {
      network[ loop_index ] = new int[ 4 ];
      int[] p = network[ loop_index ];
      // Each neuron starts as a grey at i * 16, for example neuron 255 gets (255 << 12) / 256 =
      // 4080, which is the same scale as learn's samples shifted left by 4.
      p[ 0 ] = p[ 1 ] = p[ 2 ] = ( loop_index << 12 ) / 256;
      freq[ loop_index ] = freq_val;
      bias[ loop_index ] = 0;
    }
  }

  public byte[] getColorMap() {
    byte[] map = new byte[ 3 * 256 ];
    int[] index = new int[ 256 ];
    for (int i = 0; i < 256; i++)
      index[ network[ i ][ 3 ] ] = i;
    int k = 0;
    for (int i = 0; i < 256; i++) {
      int j = index[ i ];
      map[ k++ ] = (byte) ( network[ j ][ 0 ] );
      map[ k++ ] = (byte) ( network[ j ][ 1 ] );
      map[ k++ ] = (byte) ( network[ j ][ 2 ] );
    }
    return map;
  }

  public void buildColorIndex() {

    int previouscol,
            j;
    previouscol = 0;
    int bestcol = 0;
    for (int i = 0; i < 256; i++) {
      int[] p = network[ i ];
      int smallpos = i;
      // Selection sort on component 1: each pass finds the smallest remaining value in i..255 and
      // swaps all four slots into row i.
      int smallval = p[ 1 ]; // index on g

      // find smallest in i..255
      for (j = i + 1; j < 256; j++) {
        int[] q = network[ j ];
        if (q[ 1 ] < smallval) {
          smallpos = j;
          smallval = q[ 1 ]; // index on g
        }
      }

      int[] q = network[ smallpos ];
      // swap p (i) and q (smallpos) entries
      if (i != smallpos) {
        j = q[ 0 ];
        q[ 0 ] = p[ 0 ];
        p[ 0 ] = j;
        j = q[ 1 ];
        q[ 1 ] = p[ 1 ];
        p[ 1 ] = j;
        j = q[ 2 ];
        q[ 2 ] = p[ 2 ];
        p[ 2 ] = j;
        j = q[ 3 ];
        q[ 3 ] = p[ 3 ];
        p[ 3 ] = j;
      }

      // smallval entry is now in position i
      if (smallval != previouscol) {
        // A new value starts, so the previous value points at the middle of its run and any
        // skipped values point at row i; for rows 4..7 with value 10 and row 8 with value 13,
        // netIndex[10] = (4 + 8) >> 1 = 6 and netIndex[11] and netIndex[12] are 8.
        netIndex[ previouscol ] = ( bestcol + i ) >> 1;
        for (j = previouscol + 1; j < smallval; j++) {
          netIndex[ j ] = i;
        }
        previouscol = smallval;
        bestcol = i;
      }
    }
    // Closes the last run; every larger value points at row 255.
    netIndex[ previouscol ] = ( bestcol + 255 ) >> 1;
    for (j = previouscol + 1; j < 256; j++) {
      netIndex[ j ] = 255; // really 256
    }
  }

  public void learn() {

    int i,
            j,
            b,
            g,
            r,
            radius,
            rad,
            alpha,
            step,
            delta,
            samplepixels;
    byte[] p;
    int pix,
            lim;

    // Inputs under 1509 bytes use every pixel.
    if (pixelCount < 1509)
      sampleFactor = 1;
    // A larger sampleFactor slows the decay of alpha; for sampleFactor 10 the rate is 30 + 9 / 3 =
    // 33, so each decay takes off alpha / 33.
    refreshRate = 30 + ( ( sampleFactor - 1 ) / 3 );
    p = pixels;
    pix = 0;
    lim = pixelCount;
    samplepixels = pixelCount / ( 3 * sampleFactor );
    // alpha and radius are decayed once every delta samples, which is about 100 times per run.
    delta = samplepixels / 100;
    alpha = 1024;
    radius = 2048;

    rad = radius >> 6;
    for (i = 0; i < rad; i++)
      radiusTable[ i ] = alpha * ( ( rad * rad - i * i ) * 256 / ( rad * rad ) );

    // Every step is a multiple of 3, so pix lands on the first byte of a pixel until it wraps.
    if (pixelCount < 1509)
      step = 3;
    else if ((pixelCount % 499) != 0)
      step = 1497;
    else if ((pixelCount % 491) != 0)
      step = 1473;
    else if ((pixelCount % 487) != 0)
      step = 1461;
    else
      step = 1509;

    i = 0;
    while (i < samplepixels) {
      // Bytes are read as b, g, r and scaled by 16 to match the neuron scale.
      b = ( p[ pix + 0 ] & 0xff ) << 4;
      g = ( p[ pix + 1 ] & 0xff ) << 4;
      r = ( p[ pix + 2 ] & 0xff ) << 4;
      j = contest(b, g, r);

      altersingle(alpha, j, b, g, r);
      if (rad != 0)
        alterNeighbours(rad, j, b, g, r); // alter neighbours

      pix += step;
      // Wraps past the end by subtracting pixelCount.
      if (pix >= lim)
        pix -= pixelCount;

      i++;
      // With fewer than 100 samples delta is 0, and i % delta would throw.
      if (delta == 0)
        delta = 1;
      if (i % delta == 0) {
        alpha -= alpha / refreshRate;
        radius -= radius / 30;
        rad = radius >> 6;
        // A radius of 1 or less turns off neighbour updates.
        if (rad <= 1)
          rad = 0;
        for (j = 0; j < rad; j++)
          radiusTable[ j ] = alpha * ( ( rad * rad - j * j ) * 256 / ( rad * rad ) );
      }
    }
  }

  public int findClosest(int b, int g, int r) {

    int i,
            best = -1,
            dist,
            a;
    int bestBiasDist = 1000;

    // Searches outward from the stored row in both directions at once, going up with i and down
    // with j.
    i = netIndex[ g ]; // index on g
    int j = i - 1; // start at netIndex[g] and work outwards

    while (( i < 256 ) || ( j >= 0 )) {
      if (i < 256) {
        int[] p = network[ i ];
        dist = p[ 1 ] - g; // inx key

        // Rows are sorted by component 1, so once that difference alone reaches the best distance,
        // no row further this way can be closer.
        if (dist >= bestBiasDist)
          i = 256; // stop iter
        else {
          i++;
          if (dist < 0)
            dist = -dist;
          a = p[ 0 ] - b;
          if (a < 0)
            a = -a;
          dist += a;
          if (dist < bestBiasDist) {
            a = p[ 2 ] - r;
            if (a < 0)
              a = -a;
            dist += a;
            if (dist < bestBiasDist) {
              best = p[ 3 ];
              bestBiasDist = dist;
            }
          }
        }
      }
      if (j >= 0) {
        int[] p = network[ j ];
        dist = g - p[ 1 ]; // inx key - reverse dif
        if (dist >= bestBiasDist)
          j = -1; // stop iter
        else {
          j--;
          if (dist < 0)
            dist = -dist;
          a = p[ 0 ] - b;
          if (a < 0)
            a = -a;
          dist += a;
          if (dist < bestBiasDist) {
            a = p[ 2 ] - r;
            if (a < 0)
              a = -a;
            dist += a;
            if (dist < bestBiasDist) {
              best = p[ 3 ];
              bestBiasDist = dist;
            }
          }
        }
      }
    }
    // Returns the neuron number from slot 3, or -1 when no neuron is within a distance of 1000.
    return ( best );
  }

  public byte[] quantize() {
    // The order matters: denormalize writes slot 3, buildColorIndex keeps it with each row when
    // sorting, and getColorMap reads it.
    learn(); // Learn the palette
    denormalize(); // Denorm it
    buildColorIndex(); // Sort the palette and build a lookup table

    return getColorMap();
  }

  public void denormalize() { // Scale the network values back down to 8 bits

    for (int i = 0; i < 256; i++) {
      // A right shift by 4 undoes the scaling by 16, giving values 0..255, which netIndex needs.
      network[ i ][ 0 ] >>= 4;
      network[ i ][ 1 ] >>= 4;
      network[ i ][ 2 ] >>= 4;
      network[ i ][ 3 ] = i; // record color no
    }
  }

  protected void alterNeighbours(int rad, int i, int b, int g, int r) {

    int j,
            k,
            lo,
            hi,
            a,
            m;

    // lo and hi are exclusive bounds, clamped to -1 and 256, so updates stay inside the network.
    lo = i - rad;
    if (lo < -1)
      lo = -1;
    hi = i + rad;
    if (hi > 256)
      hi = 256;

    j = i + 1;
    k = i - 1;
    m = 1;
    while (( j < hi ) || ( k > lo )) {
      // m is the distance from neuron i, so farther neighbours on both sides get the smaller
      // strength.
      a = radiusTable[ m++ ];
      if (j < hi) {
        int[] p = network[ j++ ];
        try {
          // With strength a, a neuron moves a / 262144 of the way to the sample; a = 196608 moves
          // it three quarters of the way.
          p[ 0 ] -= ( a * ( p[ 0 ] - b ) ) / 262144;
          p[ 1 ] -= ( a * ( p[ 1 ] - g ) ) / 262144;
          p[ 2 ] -= ( a * ( p[ 2 ] - r ) ) / 262144;
        } catch (Exception E) {
        }
      }

      if (k > lo) {
        int[] p = network[ k-- ];
        try {
          p[ 0 ] -= ( a * ( p[ 0 ] - b ) ) / 262144;
          p[ 1 ] -= ( a * ( p[ 1 ] - g ) ) / 262144;
          p[ 2 ] -= ( a * ( p[ 2 ] - r ) ) / 262144;
        } catch (Exception E) {
        }
      }
    }
  }

  // Move neuron i towards biased (b,g,r) by factor alpha
  protected void altersingle(int alpha, int i, int b, int g, int r) {
    int[] n = network[ i ]; // alter hit neuron
    // Moves the neuron alpha / 1024 of the way to the sample; n = 1600, b = 800, alpha = 512 gives
    // 1600 - 512 * 800 / 1024 = 1200.
    n[ 0 ] -= ( alpha * ( n[ 0 ] - b ) ) / 1024;
    n[ 1 ] -= ( alpha * ( n[ 1 ] - g ) ) / 1024;
    n[ 2 ] -= ( alpha * ( n[ 2 ] - r ) ) / 1024;
  }

  // Finds the closest neuron, updates frequencies and biases, and returns the best biased match
  protected int contest(int b, int g, int r) {
    int bestdist = Integer.MAX_VALUE;
    int bestbiasdist = Integer.MAX_VALUE;
    int biasdist = bestbiasdist;
    int betafreq;
    int bestpos = -1;
    int bestbiaspos = bestpos;
    int i,
            dist;

    for (i = 0; i < 256; i++) {
      int[] n = network[ i ];
      dist = n[ 0 ] - b;
      if (dist < 0)
        dist = -dist;
      int a = n[ 1 ] - g;
      if (a < 0)
        a = -a;
      dist += a;

      a = n[ 2 ] - r;
      if (a < 0)
        a = -a;
      dist += a;

      if (dist < bestdist) {
        bestdist = dist;
        bestpos = i;
      }

      // The distance with bias picks which neuron learn moves, which can differ from the closest
      // neuron.
      biasdist = dist - ( ( bias[ i ] ) >> ( 12 ) );
      if (biasdist < bestbiasdist) {
        bestbiasdist = biasdist;
        bestbiaspos = i;
      }

      // Every neuron's freq decays by 1/1024, and the amount taken off is added to its bias.
      betafreq = ( freq[ i ] >> 10 );
      freq[ i ] -= betafreq;
      bias[ i ] += ( betafreq << 10 );
    }

    // Only the unbiased closest neuron gains freq and loses bias, so repeated winners get less
    // likely to win the biased contest.
    freq[ bestpos ] += 64;
    bias[ bestpos ] -= 65536;
    return ( bestbiaspos );
  }
}
