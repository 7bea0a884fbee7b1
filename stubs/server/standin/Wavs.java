// Stands in for a room recording made on the phone: builds test WAV files (16-bit PCM mono, 44.1 kHz)
// at run time, e.g. exponentially decaying noise with a known RT60 over a steady noise floor.
package standin;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Random;

public final class Wavs {
    public static final int RATE = 44100;

    private Wavs() {}

    /** Decaying noise, RT60 rt60 s, starting after 0.3 s, total seconds long, noise floor 65 dB down. */
    public static byte[] decayingNoise(double rt60, double seconds) {
        return decayingNoise(rt60, seconds, 0.3, -65, 1);
    }

    /**
     * White noise (RMS 0.2 of full scale at onset) starting at lead s whose energy falls 60 dB per rt60 s,
     * over steady white noise floorDb below the onset level; seed makes it repeatable.
     */
    public static byte[] decayingNoise(double rt60, double seconds, double lead, double floorDb, long seed) {
        Random r = new Random(seed);
        int n = (int) (seconds * RATE), on = (int) (lead * RATE);
        double floor = 0.2 * Math.pow(10, floorDb / 20), k = 3 * Math.log(10) / rt60;
        double[] x = new double[n];
        for (int i = 0; i < n; i++) {
            x[i] = floor * r.nextGaussian();
            if (i >= on) x[i] += 0.2 * r.nextGaussian() * Math.exp(-k * (i - on) / (double) RATE);
        }
        return pcm16(x, RATE);
    }

    /** Digital silence (the analysis must reject it). */
    public static byte[] silence(double seconds) {
        return pcm16(new double[(int) (seconds * RATE)], RATE);
    }

    /** A steady sine (no decay; the analysis must reject it). */
    public static byte[] tone(double hz, double seconds) {
        double[] x = new double[(int) (seconds * RATE)];
        for (int i = 0; i < x.length; i++) x[i] = 0.3 * Math.sin(2 * Math.PI * hz * i / RATE);
        return pcm16(x, RATE);
    }

    /** Samples in [-1, 1] (clipped) as a mono 16-bit PCM WAV file. */
    public static byte[] pcm16(double[] x, int rate) {
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * x.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + 2 * x.length).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(2 * rate)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(2 * x.length);
        for (double v : x) b.putShort((short) Math.round(Math.max(-1, Math.min(1, v)) * 32767));
        return b.array();
    }
}
