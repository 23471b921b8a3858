/*
 * Stub server, marketplace area: materials (catalogue, supplier pages, add / edit / delete), orders
 * (placed and received), requests for quote / help requests, and the quotes / help offers on them.
 * Part of the stub server in StubServer.java.
 */
package stubserver;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.*;

final class Market {
    private final StubServer s;

    Market(StubServer s) { this.s = s; }

    void register() {
        s.on("/get_all_materials", OPT, this::allMaterials);
        s.on("/get_user_materials", OPT, this::userMaterials);
        s.on("/get_material_page", OPT, this::materialPage);
        s.on("/get_material_details", OPT, this::materialPage);
        s.on("/add_material", AUTH, this::addMaterial);
        s.on("/delete_item", AUTH, this::deleteItem);
        s.on("/post_material_order", AUTH, this::order);
        s.on("/get_my_orders", AUTH, r -> orders(r, "buyer_id", "seller_id"));
        s.on("/get_received_orders", AUTH, r -> orders(r, "seller_id", "buyer_id"));
        s.on("/ask_for_quote", AUTH, this::addRequest);
        s.on("/add_request_help", AUTH, this::addRequest);
        s.on("/get_my_request_help", AUTH, this::myRequests);
        s.on("/get_all_request_help", AUTH, this::allRequests);
        s.on("/add_quote", AUTH, this::addOffer);
        s.on("/add_offer_help", AUTH, this::addOffer);
        s.on("/get_my_offer_help", AUTH, this::myOffers);
    }

    private JSONObject materialJson(JSONObject m) throws Exception {
        JSONObject u = s.user(m.optString("user_id"));
        return o("id", m.optString("id"), "material_id", m.optString("id"), "name", m.optString("name"),
                "material_name", m.optString("name"), "price", m.optString("price"), "rate", m.optString("price"),
                "qty", m.optString("qty"), "stock", m.optString("stock"), "description", m.optString("description"),
                "url", m.optString("url"), "image", m.optString("url"), "user_id", m.optString("user_id"),
                "person_name", s.name(u), "company_name", u == null ? "" : u.optString("company_name"),
                "location", u == null ? "" : u.optString("location"));
    }

    private Object materialList(Req r, String supplier, Object... extra) throws Exception {
        List<JSONObject> l = newestFirst(where(s.materials, m -> (supplier == null || m.optString("user_id").equals(supplier))
                && (matches(r.p("keyword"), m, "name", "description") || matches(r.p("keyword"), s.user(m.optString("user_id")), "company_name", "name")))), out = new ArrayList<>();
        for (JSONObject m : page(l, r.page(), LIST_PAGE)) out.add(materialJson(m));
        return put(ok("materials", arr(out)), extra);
    }

    private Object allMaterials(Req r) throws Exception { return materialList(r, null); }

    private Object userMaterials(Req r) throws Exception {
        String id = r.p("supplier_id").isEmpty() ? r.uid() : r.p("supplier_id");
        JSONObject u = s.user(id);
        return u == null ? fail("Supplier not found") : materialList(r, id, "user", Accounts.person(u));
    }

    /** One material with its supplier and the supplier's other materials. */
    private Object materialPage(Req r) throws Exception {
        JSONObject m = find(s.materials, "id", r.p("material_id"));
        if (m == null) return fail("Material not found");
        JSONObject u = s.user(m.optString("user_id"));
        List<JSONObject> others = new ArrayList<>();
        for (JSONObject x : s.materials) if (x != m && x.optString("user_id").equals(m.optString("user_id"))) others.add(materialJson(x));
        return ok("material", materialJson(m), "user", u == null ? o() : Accounts.person(u), "materials", arr(others));
    }

    /** material_id "0" (or empty) adds a material; another id edits the caller's own material. */
    private Object addMaterial(Req r) throws Exception {
        if (r.p("material_name").isEmpty()) return fail("Material name is required");
        if (r.p("price").isEmpty() || !r.p("price").matches("[0-9]+(\\.[0-9]+)?")) return fail("Price must be a number");
        String id = r.p("material_id");
        JSONObject m;
        if (id.isEmpty() || id.equals("0")) {
            m = o("id", s.nextId(), "user_id", r.uid(), "created_at", now());
            s.materials.add(m);
        } else if ((m = find(s.materials, "id", id)) == null || !m.optString("user_id").equals(r.uid())) {
            return fail("Material not found");
        }
        put(m, "name", r.p("material_name"), "price", r.p("price"), "qty", r.p("qty"), "stock", r.p("stock"),
                "description", r.p("description"));
        if (!r.p("url").isEmpty() || !m.has("url")) m.put("url", r.p("url"));
        return ok("message", "SUCCESS", "material_id", m.optString("id"));
    }

    /** item "material" | "request" | "order" | "offer": deletes the caller's own item. */
    private Object deleteItem(Req r) throws Exception {
        String item = r.p("item").isEmpty() ? "material" : r.p("item");
        List<JSONObject> table = item.equals("request") ? s.requests : item.equals("order") ? s.orders : item.equals("offer") ? s.offers : s.materials;
        JSONObject x = find(table, "id", r.p("item_id"));
        String owner = x == null ? "" : x.has("buyer_id") ? x.optString("buyer_id") : x.optString("user_id");
        if (x == null || !owner.equals(r.uid())) return fail("Item not found");
        table.remove(x);
        if (item.equals("request")) s.offers.removeAll(where(s.offers, o -> o.optString("request_id").equals(x.optString("id"))));
        return ok("message", "Deleted");
    }

    private Object order(Req r) throws Exception {
        JSONObject m = find(s.materials, "id", r.p("material_id"));
        if (m == null) return fail("Material not found");
        if (m.optString("user_id").equals(r.uid())) return fail("You cannot order your own material");
        int count = r.i("material_count", 0);
        if (count < 1) return fail("Quantity must be at least 1");
        String total = r.p("material_total_price");
        if (total.isEmpty()) total = String.valueOf(count * Double.parseDouble(m.optString("price", "0").isEmpty() ? "0" : m.optString("price")));
        JSONObject ord = o("id", s.nextId(), "buyer_id", r.uid(), "seller_id", m.optString("user_id"), "material_id", m.optString("id"),
                "material_name", m.optString("name"), "count", count, "total_price", total,
                "locations_and_dates", r.p("needed_location_and_date"), "created_at", now());
        s.orders.add(ord);
        return ok("message", "Order placed", "order_id", ord.optString("id"));
    }

    /** Orders where the caller is on side `me`; the other side's person goes in other_id / person_name / company_name. */
    private Object orders(Req r, String me, String other) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : newestFirst(where(s.orders, x -> x.optString(me).equals(r.uid())))) {
            JSONObject u = s.user(x.optString(other));
            JSONObject j = o("id", x.optString("id"), "material_id", x.optString("material_id"), "material_name", x.optString("material_name"),
                    "count", x.optString("count"), "total_price", x.optString("total_price"), "locations_and_dates", x.optString("locations_and_dates"),
                    "other_id", x.optString(other), "person_name", s.name(u), "company_name", u == null ? "" : u.optString("company_name"),
                    "web_name", x.optString("web_name"), "web_phone", x.optString("web_phone"), "created_at", x.optString("created_at"));

            if (matches(r.p("keyword"), j, "material_name", "person_name", "company_name", "locations_and_dates")) out.add(j);
        }
        return ok("orders", arr(page(out, r.page(), LIST_PAGE)));
    }

    /** A request for quote (ask_for_quote) or help request (add_request_help): the same record. */
    private Object addRequest(Req r) throws Exception {
        if (r.p("needed_item").isEmpty()) return fail("Needed item is required");
        JSONObject q = o("id", s.nextId(), "user_id", r.uid(), "needed_item", r.p("needed_item"), "needed_quantity", r.p("needed_quantity"),
                "needed_date", r.p("needed_date"), "location", r.p("location"), "description", r.p("description"), "url", r.p("url"),
                "created_at", now());
        s.requests.add(q);
        return ok("message", "Success", "id", q.optString("id"));
    }

    private JSONObject requestJson(JSONObject q) throws Exception {
        JSONObject u = s.user(q.optString("user_id"));
        return o("id", q.optString("id"), "needed_item", q.optString("needed_item"), "needed_quantity", q.optString("needed_quantity"),
                "needed_date", q.optString("needed_date"), "location", q.optString("location"), "description", q.optString("description"),
                "url", q.optString("url"), "user_id", q.optString("user_id"), "person_name", s.name(u),
                "company_name", u == null ? "" : u.optString("company_name"), "created_at", q.optString("created_at"));
    }

    /** The caller's requests, each with the offers / quotes received (in both "requests" and "users"). */
    private Object myRequests(Req r) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject q : newestFirst(where(s.requests, q -> q.optString("user_id").equals(r.uid())
                && matches(r.p("keyword"), q, "needed_item", "description", "location")))) {
            List<JSONObject> offers = new ArrayList<>();
            for (JSONObject f : where(s.offers, f -> f.optString("request_id").equals(q.optString("id")))) {
                JSONObject u = s.user(f.optString("user_id"));
                offers.add(o("id", f.optString("id"), "other_id", f.optString("user_id"), "person_name", s.name(u),
                        "company_name", u == null ? "" : u.optString("company_name"), "image", u == null ? "" : u.optString("image"),
                        "selling_price", f.optString("selling_price", "0"), "offer_quantity", f.optString("offer_quantity", "0"),
                        "location", f.optString("location"), "description", f.optString("description"), "created_at", f.optString("created_at")));
            }
            out.add(put(requestJson(q), "offers", arr(offers), "offer_count", offers.size()));
        }
        List<JSONObject> pg = page(out, r.page(), LIST_PAGE);
        return ok("requests", arr(pg), "users", arr(pg));
    }

    /** Other users' open requests, newest first, for sellers / helpers to quote on. */
    private Object allRequests(Req r) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject q : newestFirst(where(s.requests, q -> !q.optString("user_id").equals(r.uid())
                && matches(r.p("keyword"), q, "needed_item", "description", "location"))))
            out.add(put(requestJson(q), "quoted", find(where(s.offers, f -> f.optString("request_id").equals(q.optString("id"))), "user_id", r.uid()) != null));
        return ok("users", arr(page(out, r.page(), LIST_PAGE)));
    }

    /** A quote (add_quote: selling_price) or help offer (add_offer_help: offered_quantity, location); one per user and request. */
    private Object addOffer(Req r) throws Exception {
        JSONObject q = find(s.requests, "id", r.p("request_item_id"));
        if (q == null) return fail("Request not found");
        if (q.optString("user_id").equals(r.uid())) return fail("You cannot answer your own request");
        // whole numbers: the app sums them with Integer.valueOf (MyInquiryActivty, KitchenActivity)
        if (r.path.equals("/add_quote") && !r.p("selling_price").matches("[0-9]+")) return fail("Selling price must be a whole number");
        if (r.path.equals("/add_offer_help") && !r.p("offered_quantity").matches("[0-9]+")) return fail("Offered quantity must be a whole number");
        JSONObject f = null;
        for (JSONObject x : s.offers) if (x.optString("request_id").equals(q.optString("id")) && x.optString("user_id").equals(r.uid())) f = x;
        if (f == null) { f = o("id", s.nextId(), "request_id", q.optString("id"), "user_id", r.uid(), "created_at", now()); s.offers.add(f); }
        for (String k : new String[]{"selling_price", "location", "description"}) if (r.params.containsKey(k)) f.put(k, r.p(k));
        if (r.params.containsKey("offered_quantity")) f.put("offer_quantity", r.p("offered_quantity"));
        return ok("message", "Success", "id", f.optString("id"));
    }

    /** The caller's quotes / offers, each as its request plus offer_quantity, offer_description, offer_location, selling_price. */
    private Object myOffers(Req r) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : newestFirst(where(s.offers, f -> f.optString("user_id").equals(r.uid())))) {
            JSONObject q = find(s.requests, "id", f.optString("request_id"));
            if (q == null || !matches(r.p("keyword"), q, "needed_item", "description", "location")) continue;
            // a quote has no offered quantity: its price stands there ("I Offered to Give the Item at ₹<offer_quantity>")
            out.add(put(requestJson(q), "offer_id", f.optString("id"), "offer_quantity", f.has("offer_quantity") ? f.optString("offer_quantity") : f.optString("selling_price"),
                    "offer_description", f.optString("description"), "offer_location", f.optString("location"),
                    "selling_price", f.optString("selling_price")));
        }
        return ok("users", arr(page(out, r.page(), LIST_PAGE)));
    }
}
