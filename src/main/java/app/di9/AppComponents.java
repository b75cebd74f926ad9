package app.di9;

import app.di2.ComponentFactory;
import dagger.internal.Provider;

/**
 * A public, mutable holder. With no constructor of its own, every field stays null until it is
 * assigned from outside. Most fields are Dagger providers. The exceptions are componentJ, which
 * is a ComponentFactory, and componentO and componentZz, which are ProviderDelegate instances that
 * create a new object on each get.
 */
public final class AppComponents {
    public Provider componentA;
    
    public Provider componentB;
    
    public Provider componentC;
    
    public Provider componentD;
    
    public Provider componentE;
    
    public Provider componentF;
    
    public Provider componentG;
    
    public Provider componentH;
    
    public Provider componentI;
    
    public ComponentFactory componentJ;
    
    public Provider componentK;
    
    public Provider componentL;
    
    public Provider componentM;
    
    public Provider componentN;
    
    public ProviderDelegate componentO;
    
    public Provider componentP;
    
    public Provider componentQ;
    
    public Provider componentR;
    
    public Provider componentS;
    
    public Provider componentT;
    
    public Provider componentAa;
    
    public Provider componentBb;
    
    public Provider componentCc;
    
    public Provider componentDd;
    
    public Provider componentEe;
    
    public Provider componentFf;
    
    public Provider componentGg;
    
    public Provider componentHh;
    
    public Provider componentIi;
    
    public Provider componentJj;
    
    public Provider componentKk;
    
    public Provider componentLl;
    
    public Provider componentMm;
    
    public Provider componentNn;
    
    public Provider componentOo;
    
    public Provider componentPp;
    
    public Provider componentQq;
    
    public Provider componentRr;
    
    public Provider componentSs;
    
    public Provider componentTt;
    
    public Provider componentUu;
    
    public Provider componentVv;
    
    public Provider componentWw;
    
    public Provider componentXx;
    
    public Provider componentYy;
    
    public ProviderDelegate componentZz;
}
