// Stand-in for the AMap SDK class com.amap.api.services.help.Inputtips, written for this project from
// its callers; not the maker's code. It plays the tips server: it searches the places in pois.csv
// (beside this class) by keyword and city and answers on the main looper with rCode 1000.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Inputtips {
    private static final int CODE_OK = 1000;
    private static final int MAX_TIPS = 10;
    // pois.csv columns (after its comment and header lines): name,address,poiId,lat,lng,adcode,district,
    // citycode; an empty field is unknown.
    private static List<String[]> places;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = search(query);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(tips, CODE_OK);
                }
            }
        });
    }

    /** Places whose name or address holds the keyword (any case); the query's city first. */
    private static List<Tip> search(InputtipsQuery query) {
        List<Tip> inCity = new ArrayList<>();
        List<Tip> elsewhere = new ArrayList<>();
        String keyword = query.keyword == null ? "" : query.keyword.trim().toLowerCase(Locale.ROOT);
        if (keyword.isEmpty()) {
            return inCity;
        }
        for (String[] p : places()) {
            if (!p[0].toLowerCase(Locale.ROOT).contains(keyword) && !p[1].toLowerCase(Locale.ROOT).contains(keyword)) {
                continue;
            }
            LatLonPoint point = p[3].isEmpty() || p[4].isEmpty() ? null
                    : new LatLonPoint(Double.parseDouble(p[3]), Double.parseDouble(p[4]));
            Tip tip = new Tip(p[0], p[1], p[2], point);
            if (isInCity(p, query.city)) {
                inCity.add(tip);
            } else {
                elsewhere.add(tip);
            }
        }
        inCity.addAll(elsewhere);
        return inCity.size() > MAX_TIPS ? new ArrayList<>(inCity.subList(0, MAX_TIPS)) : inCity;
    }

    /** A 6-digit adcode matches places of the same city (first 4 digits); else the city code must match. */
    private static boolean isInCity(String[] place, String city) {
        if (city == null || city.isEmpty()) {
            return true;
        }
        if (city.length() == 6 && city.matches("\\d+")) {
            return place[5].startsWith(city.substring(0, 4));
        }
        return city.equals(place[7]);
    }

    private static synchronized List<String[]> places() {
        if (places == null) {
            List<String[]> rows = new ArrayList<>();
            try (InputStream in = Inputtips.class.getResourceAsStream("pois.csv");
                 BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                String line;
                boolean header = true;
                while ((line = reader.readLine()) != null) {
                    // Lines starting with # are comments; the first other line is the header.
                    if (line.startsWith("#") || line.trim().isEmpty()) {
                        continue;
                    }
                    if (header) {
                        header = false;
                    } else {
                        rows.add(line.split(",", -1));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("pois.csv unreadable", e);
            }
            places = rows;
        }
        return places;
    }
}
