package mobi.renneria.ui.callbacks;

import mobi.renneria.model.Episode;
import mobi.renneria.model.Season;

/**
 * Text setters run A to P and flag setters A to O, so P has only a text setter. Season and episode
 * content arrive separately through showSeason and showEpisode.
 */
public interface EpisodesView {

    void setIndex(int index);

    /**
     * The unit of the long value is not fixed by this interface.
     */
    void setTimestamp(long date);

    void setTextA(String s);

    void showEpisode(Episode episode);

    void showSeason(Season season);

    void setFlagA(boolean visibility);

    void setTextB(String seasonTitle);

    void setFlagB(boolean visibility);

    void setTextC(String seasonTitle);

    void setFlagC(boolean visibility);

    void setTextD(String seasonTitle);

    void setFlagD(boolean visibility);

    void setTextE(String seasonTitle);

    void setFlagE(boolean visibility);

    void setTextF(String seasonTitle);

    void setFlagF(boolean visibility);

    void setTextG(String seasonTitle);

    void setFlagG(boolean visibility);

    void setTextH(String seasonTitle);

    void setFlagH(boolean visibility);

    void setTextI(String seasonTitle);

    void setFlagI(boolean visibility);

    void setTextJ(String seasonTitle);

    void setFlagJ(boolean visibility);

    void setTextK(String seasonTitle);

    void setFlagK(boolean visibility);

    void setTextL(String seasonTitle);

    void setFlagL(boolean visibility);

    void setTextM(String seasonTitle);

    void setFlagM(boolean visibility);

    void setTextN(String seasonTitle);

    void setFlagN(boolean visibility);

    void setTextO(String seasonTitle);

    void setFlagO(boolean visibility);

    void setTextP(String seasonTitle);

}
