package mobi.renneria.ui.callbacks;

/**
 * Text setters run A to P and flag setters A to N, so O and P have only a text setter.
 */
public interface SettingsView {

    void reset();

    /**
     * The unit of the long value is not fixed by this interface.
     */
    void setTimestamp(long date);

    void setTextA(String sectionName);

    void setFlagA(boolean visibility);

    void setTextB(String categoryName);

    void setFlagB(boolean visibility);

    void setTextC(String categoryName);

    void setFlagC(boolean visibility);

    void setTextD(String categoryName);

    void setFlagD(boolean visibility);

    void setTextE(String categoryName);

    void setFlagE(boolean visibility);

    void setTextF(String categoryName);

    void setFlagF(boolean visibility);

    void setTextG(String categoryName);

    void setFlagG(boolean visibility);

    void setTextH(String categoryName);

    void setFlagH(boolean visibility);

    void setTextI(String categoryName);

    void setFlagI(boolean visibility);

    void setTextJ(String categoryName);

    void setFlagJ(boolean visibility);

    void setTextK(String categoryName);

    void setFlagK(boolean visibility);

    void setTextL(String categoryName);

    void setFlagL(boolean visibility);

    void setTextM(String categoryName);

    void setFlagM(boolean visibility);

    void setTextN(String categoryName);

    void setFlagN(boolean visibility);

    void setTextO(String categoryName);

    void setTextP(String categoryName);
}
