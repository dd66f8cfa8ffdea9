/*
 * A named node realizer configuration: one implementation, or null, for each of its slots.
 */
package app.editor;

final class RealizerConfig {
    final String name;
    s2 s2Impl;
    Z7 z7Impl;
    YA yaImpl;
    F fImpl;
    Ln lnImpl;
    YO yoImpl;
    c4 c4Impl;
    EI eiImpl;
    sq sqImpl;
    u2 u2Impl;
    c2 c2Impl;
    h.E.h.f hfImpl;
    cU cuImpl;
    sr srImpl;
    LG lgImpl;
    Zj zjImpl;
    ru ruImpl;

    RealizerConfig(String name) {
        this.name = name;
    }
}
