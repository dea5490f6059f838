package com.raltalia.mengya.bean;

import java.util.List;

public class InputCoinsBean extends BaseBean {
    private List<Cards> cards;

    public List<Cards> getCards() {
        return cards;
    }

    /**
     * monthCard is set on the phone (month cards and recharge cards come from two lists), not sent by the server.
     */
    public static class Cards {
        private String code;
        private String title;
        private String price;
        private String integral;
        private transient boolean monthCard;

        public String getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getIntegral() {
            return integral;
        }

        public boolean isMonthCard() {
            return monthCard;
        }

        public void setMonthCard(boolean monthCard) {
            this.monthCard = monthCard;
        }
    }
}
