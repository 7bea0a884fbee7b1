// Stands in for the analysis server's measuring code: decodes a 16-bit PCM WAV and measures it.
// Per octave band (125 Hz..4 kHz) and overall (88 Hz..5.7 kHz): reverberation time by band-pass
// filtering + Schroeder backward integration (noise subtracted, T30/T20/T10 by dynamic range,
// extrapolated to 60 dB) and peak-to-noise ratio; plus a 1/9-octave spectrum for the old API.
package standin;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

public final class Acoustics {
    /** Octave band centres; index 6 of every result array is the overall value. */
    public static final int[] BANDS = {125, 250, 500, 1000, 2000, 4000};

    public record Audio(double[] x, int rate) {}

    /** rt in s and pnr in dB per band + overall (0 = not measurable); problem is null when usable. */
    public record Result(double[] rt, double[] pnr, String problem) {
        public boolean ok() { return problem == null; }
    }

    private Acoustics() {}

    /** Measures an uploaded file; anything but a 16-bit PCM WAV gives a problem, not an exception. */
    public static Result analyze(byte[] file) {
        Audio a = decodeWav(file);
        if (a == null) return new Result(null, null, "not a 16-bit PCM WAV");
        if (a.x.length < a.rate / 2) return new Result(null, null, "too short");
        double[] rt = new double[7], pnr = new double[7];
        for (int b = 0; b <= 6; b++) {
            double lo = BANDS[b % 6] / Math.sqrt(2), hi = Math.min(0.45 * a.rate, BANDS[b < 6 ? b : 5] * Math.sqrt(2));
            if (hi <= lo * 1.2) continue;
            double[] d = decay(bandpass(a.x, lo, hi, a.rate), a.rate);
            rt[b] = d[0]; pnr[b] = d[1];
        }
        String problem = pnr[6] == 0 ? "silent, or nothing after the peak" : rt[6] == 0 ? "no measurable decay" : null;
        return new Result(rt, pnr, problem);
    }

    /** 16-bit PCM WAV (channels mixed to mono), else null. */
    public static Audio decodeWav(byte[] b) {
        if (b == null || b.length < 44 || !tag(b, 0).equals("RIFF") || !tag(b, 8).equals("WAVE")) return null;
        ByteBuffer bb = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
        int pos = 12, fmt = -1, ch = 0, rate = 0, bits = 0;
        while (pos + 8 <= b.length) {
            String id = tag(b, pos);
            int len = bb.getInt(pos + 4), body = pos + 8;
            if (id.equals("fmt ") && body + 16 <= b.length) {
                fmt = bb.getShort(body) & 0xffff;
                ch = bb.getShort(body + 2);
                rate = bb.getInt(body + 4);
                bits = bb.getShort(body + 14);
            } else if (id.equals("data")) {
                if ((fmt != 1 && fmt != 0xFFFE) || bits != 16 || ch < 1 || rate < 8000) return null;
                int end = len <= 0 || body + (long) len > b.length ? b.length : body + len; // streamed: len unset
                double[] x = new double[(end - body) / (2 * ch)];
                for (int f = 0; f < x.length; f++) {
                    double s = 0;
                    for (int c = 0; c < ch; c++) s += bb.getShort(body + 2 * (f * ch + c));
                    x[f] = s / 32768.0 / ch;
                }
                return new Audio(x, rate);
            }
            if (len < 0) return null;
            pos = body + len + (len & 1);
        }
        return null;
    }

    /** 6th-order Butterworth high-pass at lo, then low-pass at hi. */
    public static double[] bandpass(double[] x, double lo, double hi, int rate) {
        double[] y = x;
        for (double q : new double[] {0.5176, 0.7071, 1.9319}) {
            y = biquad(y, lo, q, rate, true);
            y = biquad(y, hi, q, rate, false);
        }
        return y;
    }

    private static double[] biquad(double[] x, double f, double q, int rate, boolean high) {
        double w = 2 * Math.PI * f / rate, cs = Math.cos(w), al = Math.sin(w) / (2 * q), a0 = 1 + al;
        double b0 = (high ? (1 + cs) : (1 - cs)) / 2 / a0, b1 = (high ? -(1 + cs) : 1 - cs) / a0, b2 = b0;
        double a1 = -2 * cs / a0, a2 = (1 - al) / a0, z1 = 0, z2 = 0;
        double[] y = new double[x.length];
        for (int i = 0; i < x.length; i++) {
            double o = b0 * x[i] + z1;
            z1 = b1 * x[i] - a1 * o + z2;
            z2 = b2 * x[i] - a2 * o;
            y[i] = o;
        }
        return y;
    }

    /** {RT60 s, peak-to-noise dB}; rt 0 without a clean decay, both 0 when silent. */
    static double[] decay(double[] y, int rate) {
        int blk = Math.max(1, rate / 100), nb = y.length / blk; // 10 ms blocks
        double[] p = new double[nb];
        int kp = 0;
        for (int k = 0; k < nb; k++) {
            for (int i = k * blk; i < (k + 1) * blk; i++) p[k] += y[i] * y[i] / blk;
            if (p[k] > p[kp]) kp = k;
        }
        if (nb == 0 || p[kp] < 1e-10) return new double[] {0, 0}; // below -100 dBFS: silence
        int after = nb - kp, tail = Math.max(3, after / 10);
        if (after < 30) return new double[] {0, 0};
        double noise = 0;
        for (int k = nb - tail; k < nb; k++) noise += p[k] / tail; // noise floor: last 10 % after the peak
        noise = Math.max(noise, p[kp] * 1e-12);
        double pnr = 10 * Math.log10(p[kp] / noise);
        double range = pnr >= 45 ? 30 : pnr >= 35 ? 20 : pnr >= 25 ? 10 : 0;
        if (range == 0) return new double[] {0, pnr};
        int s0 = kp * blk, n = nb * blk - s0;
        double[] sch = new double[n + 1]; // Schroeder integral, noise floor subtracted
        for (int i = n - 1; i >= 0; i--) sch[i] = sch[i + 1] + y[s0 + i] * y[s0 + i] - noise;
        if (sch[0] <= 0) return new double[] {0, pnr};
        double top = sch[0] * Math.pow(10, -0.5), bottom = sch[0] * Math.pow(10, -(5 + range) / 10);
        int i1 = 0, i2;
        while (i1 < n && sch[i1] > top) i1++;
        for (i2 = i1; i2 < n && sch[i2] > bottom; i2++) { }
        if (i2 >= n || i2 - i1 < rate / 100) return new double[] {0, pnr};
        int step = Math.max(1, (i2 - i1) / 4000), m = 0;
        double sx = 0, sy = 0, sxx = 0, sxy = 0, syy = 0;
        for (int i = i1; i <= i2; i += step, m++) {
            double t = (double) i / rate, l = 10 * Math.log10(sch[i] / sch[0]);
            sx += t; sy += l; sxx += t * t; sxy += t * l; syy += l * l;
        }
        double cxx = sxx - sx * sx / m, cxy = sxy - sx * sy / m, cyy = syy - sy * sy / m;
        double slope = cxy / cxx, r2 = cxy * cxy / (cxx * cyy);
        double rt = -60 / slope;
        if (!(slope < 0) || r2 < 0.95 || rt < 0.03 || rt > 30) return new double[] {0, pnr};
        return new double[] {rt, pnr};
    }

    /** dB levels (re full scale) in 1/9-octave bands of the first 5 s; index 3 = 31.5 Hz, an octave every 9. */
    public static double[] spectrum(Audio a) {
        if (a == null) return new double[0];
        double[] x = java.util.Arrays.copyOf(a.x, Math.min(a.x.length, 5 * a.rate)), out = new double[90];
        int n = 0;
        for (double f = 31.5 * Math.pow(2, -3 / 9.0); n < 90 && f * 1.04 < 0.45 * a.rate; f *= Math.pow(2, 1 / 9.0)) {
            double e = 1e-12;
            for (double v : bandpass(x, f / 1.04, f * 1.04, a.rate)) e += v * v / x.length;
            out[n++] = 10 * Math.log10(e);
        }
        return java.util.Arrays.copyOf(out, n);
    }

    /** 2 decimals, sep-separated; 0 (not measurable) written as zero. */
    public static String join(double[] v, String sep, String zero) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < v.length; i++) {
            if (i > 0) sb.append(sep);
            sb.append(v[i] == 0 ? zero : String.format(Locale.ROOT, "%.2f", v[i]));
        }
        return sb.toString();
    }

    private static String tag(byte[] b, int at) {
        return new String(b, at, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
    }
}
