package app.di9;

import app.di.ComponentFactory;
import app.di.ComponentReference;

/**
 * A public, mutable holder. With no constructor of its own, every field stays null until it is
 * assigned from outside. Most fields are ComponentReference. The exceptions are componentJ, which
 * is a ComponentFactory, and componentO and componentZz, which are ProviderDelegate instances that
 * create a new object on each get.
 */
public final class AppComponents {
    public ComponentReference componentA;
    
    public ComponentReference componentB;
    
    public ComponentReference componentC;
    
    public ComponentReference componentD;
    
    public ComponentReference componentE;
    
    public ComponentReference componentF;
    
    public ComponentReference componentG;
    
    public ComponentReference componentH;
    
    public ComponentReference componentI;
    
    public ComponentFactory componentJ;
    
    public ComponentReference componentK;
    
    public ComponentReference componentL;
    
    public ComponentReference componentM;
    
    public ComponentReference componentN;
    
    public ProviderDelegate componentO;
    
    public ComponentReference componentP;
    
    public ComponentReference componentQ;
    
    public ComponentReference componentR;
    
    public ComponentReference componentS;
    
    public ComponentReference componentT;
    
    public ComponentReference componentAa;
    
    public ComponentReference componentBb;
    
    public ComponentReference componentCc;
    
    public ComponentReference componentDd;
    
    public ComponentReference componentEe;
    
    public ComponentReference componentFf;
    
    public ComponentReference componentGg;
    
    public ComponentReference componentHh;
    
    public ComponentReference componentIi;
    
    public ComponentReference componentJj;
    
    public ComponentReference componentKk;
    
    public ComponentReference componentLl;
    
    public ComponentReference componentMm;
    
    public ComponentReference componentNn;
    
    public ComponentReference componentOo;
    
    public ComponentReference componentPp;
    
    public ComponentReference componentQq;
    
    public ComponentReference componentRr;
    
    public ComponentReference componentSs;
    
    public ComponentReference componentTt;
    
    public ComponentReference componentUu;
    
    public ComponentReference componentVv;
    
    public ComponentReference componentWw;
    
    public ComponentReference componentXx;
    
    public ComponentReference componentYy;
    
    public ProviderDelegate componentZz;
}
