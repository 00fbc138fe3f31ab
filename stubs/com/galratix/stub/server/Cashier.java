package com.galratix.stub.server;

import com.galratix.stub.server.Catalog.Item;
import com.galratix.stub.server.Catalog.User;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the cashier, the billing service that the basket's purchase opens in a web view
 * (the path that Digital_Purchase.getCashierUrl hands out, which the app puts on its cashier host
 * and opens through the site's pass-through page, served here as a redirect to that URL). It shows
 * the member's basket and its total and answers every payment "unpaid": nothing reaches the
 * library. Only a test's own call to {@link #setPaid(boolean)} makes it settle, and then the
 * basket moves into the member's library.
 */
public final class Cashier {

    private final StubServer server;
    private volatile boolean paid;

    Cashier(StubServer server) {
        this.server = server;
    }

    /** For a test only: whether the next payments settle. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    String checkoutUrl(User user) {
        return "/checkout?member=" + user.user_id + "&sig="
                + Media.hex(Media.mac("cashier:" + user.user_id), 8);
    }

    void handle(StubServer.Exchange ex) throws IOException {
        String member = ex.method.equals("POST") ? ex.form().get("member") : ex.query.get("member");
        String sig = ex.method.equals("POST") ? ex.form().get("sig") : ex.query.get("sig");
        User user = server.catalog.user(member);
        if (user == null || !checkoutUrl(user).endsWith("&sig=" + sig)) {
            ex.html(403, "<html><body><p>This checkout is not valid.</p></body></html>");
            return;
        }
        List<String> basket;
        synchronized (user.basket) {
            basket = new ArrayList<>(user.basket);
        }
        if (ex.method.equals("POST")) {
            if (!paid) {
                ex.html(402, "<html><body><p>unpaid: the payment was not made.</p></body></html>");
                return;
            }
            synchronized (user.basket) {
                for (String id : basket) {
                    if (server.catalog.purchase(user, id) == null) {
                        Catalog.Purchase p = new Catalog.Purchase();
                        p.content_id = id;
                        p.date = StoreApi.now();
                        p.mylibraryId = nextLibraryId();
                        user.purchases.add(p);
                    }
                }
                user.basket.removeAll(basket);
            }
            ex.html(200, "<html><body><p>paid</p></body></html>");
            return;
        }
        StringBuilder html = new StringBuilder("<html><body><h1>Checkout</h1><ul>");
        int total = 0;
        for (String id : basket) {
            Item item = server.catalog.item(id);
            total += item.activePrice();
            html.append("<li>").append(item.title).append(" ").append(item.activePrice()).append("</li>");
        }
        html.append("</ul><p>Total ").append(total).append("</p><form method=\"post\">")
                .append("<input type=\"hidden\" name=\"member\" value=\"").append(user.user_id).append("\">")
                .append("<input type=\"hidden\" name=\"sig\" value=\"").append(sig).append("\">")
                .append("<button type=\"submit\">Pay</button></form></body></html>");
        ex.html(200, html.toString());
    }

    private int nextLibraryId() {
        int max = 0;
        for (User u : server.catalog.users) {
            for (Catalog.Purchase p : u.purchases) {
                max = Math.max(max, p.mylibraryId);
            }
        }
        return max + 1;
    }
}
