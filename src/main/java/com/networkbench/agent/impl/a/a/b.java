/*
 * Record of one network request, filled mostly through the long constructor and changed later
 * through setters. Getters and setters are single-letter overloads whose names do not match the
 * fields they touch, so check each one before using it. Only field j is guarded, by lock k. The
 * network type F is read once at construction, and four fields can be refreshed from an OkHttp3
 * NBSTransactionState.
 */
package com.networkbench.agent.impl.a.a;

import com.networkbench.agent.impl.harvest.HttpLibType;
import com.networkbench.agent.impl.harvest.RequestMethodType;
import com.networkbench.agent.impl.instrumentation.NBSTransactionState;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import newly.StringDecoder;

public class b {
    private Map G;
    private boolean J;
    private String L;
    private String t;
    /**
     * Lock that g(int), t() and u() hold around j; all other fields are accessed without it.
     */
    private final Object k = new Object();
    private boolean r = false;
    private String s = "";
    private boolean I = false;
    private String K = "";
    private final String e;
    private final String f;
    private int g;
    private int i;
    private int j;
    private final long l;
    private final long m;
    public String a;
    private final String n;
    private final long d;
    private final String q;
    private RequestMethodType o;
    private HttpLibType p_2;
    private int x;
    private String y;
    private int z;
    private int A;
    private int B;
    private String E;
    private String D;
    private int h;
    private String H;
    private String w;
    /**
     * The constructor sets this to 0 and the class has no setter for it, so c() and toString() see
     * 0.
     */
    private int u;
    private int v;
    public HashMap<String, String> b;
    public HashMap<String, String> c;
    private int F;
    private long C;

    /**
     * Arguments are matched by position and do not follow field order; for example, n and d come
     * after the two maps near the end. The maps are kept by reference, so later changes the caller
     * makes to them show up here.
     */
    public b(String e, String f, int g, int i, int j, long l, long m, String a, String q, String ignored, RequestMethodType o, HttpLibType p_2, int x, String y, int z, int A, int B, String E, String D, int h, String H, String w, int v, HashMap b, HashMap c, String n, long d, String s, long C) {
        this.e = e;
        this.f = f;
        this.g = g;
        this.i = i;
        this.j = j;
        this.l = l;
        this.m = m;
        this.a = a;
        this.n = n;
        this.d = d;
        this.q = q;
        this.o = o;
        this.p_2 = p_2;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.E = E;
        this.D = D;
        this.h = h;
        this.H = H;
        this.w = w;
        this.u = 0;
        this.v = v;
        this.b = b;
        this.c = c;
        // The network type is read once here from the agent's context and never refreshed.
        this.F = NetworkUtils.getNetworkType(AgentConfig.getInstance().getContext());
        this.s = s;
        this.C = C;
    }

    public String a() {
        return this.s;
    }

    public int b() {
        return this.v;
    }

    public int c() {
        return this.u;
    }

    public String d() {
        return this.w;
    }

    public long e() {
        return this.C;
    }

    /**
     * Null until a(Map) is called.
     */
    public Map f() {
        return this.G;
    }

    public int g() {
        return this.F;
    }

    public String h() {
        return this.H;
    }

    public String i() {
        return this.D;
    }

    // Reports -1 while no code has been set
    public int t() {
        int code;
        synchronized (this.k) {
            code = this.j;
            if (code == 0) {
                code = -1;
            }
        }
        return code;
    }

    @Override
    public String toString() {
        // Puts a decoded label before each field in a fixed set; n, y, H, w, the two maps, C and F
        // are left out.
        return StringDecoder.decode("", "") + this.e + StringDecoder.decode("", "") + this.f + StringDecoder.decode("", "") + this.g + StringDecoder.decode("", "") + this.i + StringDecoder.decode("", "") + this.j + StringDecoder.decode("", "") + this.l + StringDecoder.decode("", "") + this.m + StringDecoder.decode("", "") + this.a + StringDecoder.decode("", "") + this.q + StringDecoder.decode("", "") + this.o + StringDecoder.decode("", "") + this.E + StringDecoder.decode("", "") + this.D + StringDecoder.decode("", "") + this.x + StringDecoder.decode("", "") + this.z + StringDecoder.decode("", "") + this.A + StringDecoder.decode("", "") + this.B + StringDecoder.decode("", "") + this.v + StringDecoder.decode("", "") + this.d + StringDecoder.decode("", "") + this.u;
    }

    /**
     * Returns the raw value of j, unlike t(): while j is still 0, u() returns 0 and t() returns
     * -1.
     */
    public int u() {
        int code;
        synchronized (this.k) {
            code = this.j;
        }
        return code;
    }

    /**
     * The setters are overloads told apart only by parameter type: a(int) sets v but a(long) sets
     * C, so passing an int where a long was meant writes v instead.
     */
    public void a(int v) {
        this.v = v;
    }

    public void b(String D) {
        this.D = D;
    }

    public void c(String E) {
        this.E = E;
    }

    public void d(String y) {
        this.y = y;
    }

    public void e(int B) {
        this.B = B;
    }

    public void f(int i) {
        this.i = i;
    }

    /**
     * Writes under k so that t() and u(), which read under the same lock, see the new value.
     */
    public void g(int j) {
        synchronized (this.k) {
            this.j = j;
        }
    }

    public void h(int g) {
        this.g = g;
    }

    public void i(int h) {
        this.h = h;
    }

    public void a(long C) {
        this.C = C;
    }

    /**
     * b(int) sets x, while b(String) sets D and b(boolean) sets J.
     */
    public void b(int x) {
        this.x = x;
    }

    public void c(int A) {
        this.A = A;
    }

    public void d(int z) {
        this.z = z;
    }

    public void e(String K) {
        this.K = K;
    }

    public void f(String L) {
        this.L = L;
    }

    public void a(Map map) {
        this.G = map;
    }

    public void b(boolean J) {
        this.J = J;
    }

    public void c(boolean r) {
        this.r = r;
    }

    public void a(String H) {
        this.H = H;
    }

    public void g(String t) {
        this.t = t;
    }

    public void a(RequestMethodType o) {
        this.o = o;
    }

    public void a(HttpLibType p_2) {
        this.p_2 = p_2;
    }

    public void a(boolean I) {
        this.I = I;
    }

    // Timing values are only taken over from OkHttp3 transactions
    public void a(NBSTransactionState state) {
        // Other transactions leave these fields as constructed; v here is the same field that
        // a(int) sets and b() returns.
        if (state.isOkhttp3()) {
            this.z = state.getTcpHandShakeTime();
            this.A = state.getSslHandShakeTime();
            this.v = state.remainPackage;
            this.B = state.getFirstPacketPeriod();
        }
    }

    public HttpLibType A() {
        return this.p_2;
    }

    /**
     * d is final and is set only by the constructor.
     */
    public long B() {
        return this.d;
    }

    public int C() {
        return this.g;
    }

    public boolean D() {
        return this.I;
    }

    public boolean E() {
        return this.J;
    }

    public String F() {
        return this.K;
    }

    public boolean G() {
        return this.r;
    }

    public String H() {
        return this.L;
    }

    public String I() {
        return this.t;
    }

    public String j() {
        return this.E;
    }

    public int k() {
        return this.x;
    }

    public String l() {
        return this.y;
    }

    public int m() {
        return this.z;
    }

    public int n() {
        return this.A;
    }

    public int o() {
        return this.B;
    }

    public int p() {
        return this.h;
    }

    public RequestMethodType q() {
        return this.o;
    }

    public String r() {
        return this.e;
    }

    public int s() {
        return this.i;
    }

    public String v() {
        return this.q;
    }

    public long w() {
        return this.l;
    }

    // -1 is reported as 0
    public long x() {
        long value = this.m;
        // Any other value, including 0 and other negatives, passes through unchanged; for example,
        // 250 stays 250.
        if (value == -1L) {
            return 0L;
        }
        return value;
    }

    public String y() {
        return this.a;
    }

    public String z() {
        return this.n;
    }
}
