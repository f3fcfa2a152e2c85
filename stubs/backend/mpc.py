# Stand-in for the Landavik MPC backend (part of stubs/backend, see server.py): products, prices,
# app images, deals, accounts, design store. Wire names follow the app's Retrofit interfaces and
# DTOs; for interfaces missing from the repo the names listed in README.md are used.
import hashlib
import secrets
import time

from core import (APP_IMAGES, DEALS, DESIGNS, LOCK, PRODUCTS, STATE, VOUCHERS, dec, fail,
                  hash_pw, check_login, money, route, session_token, truthy)


# ---- products and prices ---------------------------------------------------------------------

def norm(text):
    return "".join(ch for ch in text.lower() if ch.isalnum())


def find_product(key):
    """By product code, or by type identifier ignoring case and punctuation (postcard/folding, PostcardSet)."""
    k = (key or "").strip()
    for p in PRODUCTS["products"]:
        if k and (k == p["code"] or norm(k) in {norm(t) for t in p["types"] + [p["name"]]}):
            return p
    return None


def find_design(card_id):
    return next((d for d in DESIGNS["designs"] if d["card_id"] == str(card_id)), None)


def coupon_percent(code):
    """Percentage of an unused percent voucher, else 0."""
    v = next((v for v in VOUCHERS["vouchers"] if v["code"].upper() == (code or "").upper()), None)
    if v and v["type"] == "percent" and v["code"] not in STATE.used_codes:
        return v["percentage"]
    return 0


def base_price(p, store_id=None, coupon=None):
    """A card of a store design costs the design's price as a postcard (also the design card eZ7yL);
    the other card types add their surcharge over a plain postcard (J9GCU)."""
    price = dec(p["price"])
    d = find_design(store_id) if store_id else None
    if d and p["assignedtype"] in ("Postcard_Folding", "Audio_Card", "Video_Card"):
        price = dec(d["price"]) + price - dec(find_product("J9GCU")["price"])
    elif d and p["assignedtype"] in ("Postcard", "Greetcard"):
        price = dec(d["price"])
    pct = coupon_percent(coupon)
    return price * (100 - pct) / 100 if pct else price


def starting_price(p):
    price = dec(p["price"])
    if price == 0 and p["options"]:
        price += min(dec(o["price"]) for o in p["options"])
    return price


def option_json(o, req, selected=()):
    return {
        "localized_name": o["localized_name"], "localized_description": o.get("description", o["localized_name"]),
        "default_name": o["name"], "option_code": o["code"],
        "preselected": (o["code"] in selected) if selected else bool(o.get("preselected")),
        "additional_price": money(o["price"]), "additional_postage": money(o.get("postage", "0")),
        "additional_postage_int": money(o.get("postage_int", o.get("postage", "0"))),
        "image": req.url("img/option_%s.png" % o["code"]), "media": [],
        "group_id": o["group_id"], "sort_order": o["sort_order"],
    }


def addon_json(a, req, selected=()):
    clash = [c for c in a.get("incompatible", []) if c in selected]
    out = option_json(a, req)
    del out["preselected"]
    out.update({
        "compatibility_mismatch": bool(clash),
        "compatibility_message": ("Not available with %s" % clash[0]) if clash else "",
        "compatibility_option_code": clash[0] if clash else "",
        "food_information_html": ["<p>Ingredients: cocoa, sugar, milk.</p>"] if a.get("food") else [],
        "food_nutrition_data": [{"name": "Energy", "value": "540 kcal"}] if a.get("food") else [],
        "food_information_image_url": req.url("img/food_%s.png" % a["code"]) if a.get("food") else "",
        "badge_id": a.get("badge_id"), "requires_group": a.get("requires_group"),
        "age_check": bool(a.get("age_check")), "is_included": bool(a.get("is_included")),
    })
    return out


@route("POST", r"mobile/product\.php")
def product(req):
    selected = req.args("product_option_codes", "codes")
    if req.arg("action") == "get_addons":
        hits = [p for p in PRODUCTS["products"] if any(o["code"] in selected for o in p["options"])]
        addons, seen = [], set()
        for p in hits:
            for a in p["addons"]:
                if a["code"] not in seen:
                    seen.add(a["code"])
                    addons.append(addon_json(a, req, selected))
        return {"product_addons": addons}
    p = find_product(req.arg("product_code", "product_type"))
    if not p:
        fail("Unknown product", "unknown_product", status=404)
    store_id = req.arg("store_id")
    groups = sorted({o["group_id"] for o in p["options"] + p["addons"]})
    badge_ids = set(p.get("badge_ids", [])) | {a["badge_id"] for a in p["addons"] if a.get("badge_id")}
    return {
        "product": {
            "localized_name": p["localized_name"], "product_code": p["code"],
            "price": money(base_price(p, store_id)), "postage": money(p["postage"]),
            "postage_int": money(p["postage_int"]),
            "product_options": [option_json(o, req, selected) for o in p["options"]],
            "product_addons": [addon_json(a, req, selected) for a in p["addons"]],
        },
        "groups": [g for g in PRODUCTS["groups"] if g["id"] in groups],
        "badges": [b for b in PRODUCTS["badges"] if b["id"] in badge_ids],
    }


@route("POST", r"mobile/product_addons\.php")
def product_addons(req):
    p = find_product(req.arg("product_code", "product_type"))
    if not p:
        fail("Unknown product", "unknown_product", status=404)
    selected = [c for c in [req.arg("option_code")] if c]
    return {"product_addons": [addon_json(a, req, selected) for a in p["addons"]]}


def legacy_option(o):
    return {"name": o["name"], "assignedtype": o.get("assignedtype"), "option_code": o["code"],
            "price": money(o["price"]), "postage": money(o.get("postage", "0")),
            "postage_int": money(o.get("postage_int", o.get("postage", "0"))),
            "preselected": "1" if o.get("preselected") else "0"}


def legacy_price(p, req, store_id=None, coupon=None):
    return {"name": p["name"], "assignedtype": p["assignedtype"], "product_code": p["code"],
            "price": money(base_price(p, store_id, coupon)), "postage": money(p["postage"]),
            "postage_int": money(p["postage_int"]),
            "product_options": {o["name"]: legacy_option(o) for o in p["options"]},
            "product_addons": {a["name"]: legacy_option(a) for a in p["addons"]},
            "icon": req.url("img/icon_%s.png" % p["code"])}


@route("GET|POST", r"mobile/product_prices\.php")
def product_prices(req):
    """type picks the query: get_postcard_products, get_framedprints (framed prints and Umbra), get_recharge_options,
    get_prices_from, get_promo_batch (deal badge), or a product type/code for that product's prices."""
    kind = req.arg("type", default="get_postcard_products")
    store_id, coupon = req.arg("store_id"), req.arg("coupon")
    if kind in ("get_promo_batch", "promo_batch", "deal_badge"):
        return dict(DEALS["promo"], success=True)
    if kind == "get_recharge_options":
        # Without a type: the app lists untyped products in order and finds the preselected one by index.
        packs = PRODUCTS["recharge"]
        products = [{"name": r["name"], "assignedtype": None, "product_code": r["name"], "price": r["price"],
                     "postage": "0.00", "postage_int": "0.00", "bonus": r["bonus"], "label_bonus": r["label_bonus"],
                     "label": r["label"], "icon": req.url("img/recharge_%s.png" % r["name"]),
                     "product_options": {}} for r in packs]
        pre = next((i for i, r in enumerate(packs) if r.get("preselected")), 0)
        return {"success": True, "preselected": pre, "products": products}
    if kind == "get_prices_from":
        prices = {}
        for tag, spec in PRODUCTS["starting_prices"].items():
            if not tag.startswith("_"):
                p = find_product(spec[0])
                extra = next((dec(o["price"]) for o in p["options"] if o["code"] == spec[1]), dec(0))
                prices[tag] = money(starting_price(p) + extra)
        prices["friendcode_amount"] = money(DEALS["friendcode_amount"])
        return {"success": True, "startingPrices": prices, "products": prices}
    if kind in ("get_postcard_products", "get_products", "all"):
        cards = [p for p in PRODUCTS["products"] if p["assignedtype"] in
                 ("Postcard", "Postcard_Folding", "Greetcard", "Postcard_Set", "Folding_Set", "Audio_Card", "Video_Card")]
        return {"success": True, "preselected": 0, "products": [legacy_price(p, req, store_id, coupon) for p in cards]}
    if kind == "get_framedprints":
        frames = [p for p in PRODUCTS["products"] if p["assignedtype"] in ("Prints", "Umbra")]
        return {"success": True, "preselected": 0, "products": [legacy_price(p, req, store_id, coupon) for p in frames]}
    p = find_product(kind)
    if not p:
        fail("Unknown product type " + kind, "unknown_product")
    return {"success": True, "preselected": 0, "products": [legacy_price(p, req, store_id, coupon)]}


# ---- app images (CDN) and calendar designs ---------------------------------------------------

def image_data(item, req):
    return dict(item, url=req.url(item["url"]))


@route("GET", r"app_images\.php")
def app_images(req):
    ab = APP_IMAGES["homescreen_ab"]
    variant = ab.get(req.arg("leanplum_param", "artistUserId") or "", ab[sorted(ab)[0]])
    return {
        "top_slider": [image_data(i, req) for i in APP_IMAGES["top_slider"]],
        "homescreen": {k: {"url": req.url(v)} for k, v in APP_IMAGES["homescreen"].items()},
        "homescreen_ab": {k: {"url": req.url(v)} for k, v in variant.items()},
        "product_info": {k: {"url": req.url(v)} for k, v in APP_IMAGES["product_info"].items()},
        "homescreen_small": {k: image_data(v, req) for k, v in APP_IMAGES["homescreen_small"].items()},
        "homescreen_medium": {k: image_data(v, req) for k, v in APP_IMAGES["homescreen_medium"].items()},
        "homescreen_large": {k: image_data(v, req) for k, v in APP_IMAGES["homescreen_large"].items()},
    }


@route("GET", r"mobile/app_images\.php")
def mobile_app_images(req):
    kind = req.arg("product_type")
    if not kind:
        return app_images(req)
    designs = APP_IMAGES.get(kind)
    if designs is None:
        fail("No designs for " + kind, "unknown_product")
    out = []
    for d in designs:
        s = d["style"]
        item = {"style": s, "cover": {"url": req.url("img/cal_%s_cover.png" % s)},
                "preview": {"url": req.url("img/cal_%s_preview.png" % s),
                            "data": {k: d[k] for k in ("title", "subtitle", "background_color", "orientation")}}}
        for m in range(1, 13):
            item["page_%02d" % m] = {"url": req.url("img/cal_%s_page_%02d.png" % (s, m))}
        out.append(item)
    return {kind: out, "success": True}


# ---- weekly deal -----------------------------------------------------------------------------

def week_bounds(now=None):
    now = int(now or time.time())
    start = now - (now - 4 * 86400) % (7 * 86400)  # epoch day 0 was a Thursday; weeks start Monday
    return start, start + 7 * 86400


def deal_state(user):
    start, end = week_bounds()
    d = DEALS["weekly_deal"]
    uid = user["uid"] if user else 0
    deal_id = int(hashlib.sha256(("%s/%s" % (uid, start)).encode()).hexdigest()[:7], 16) if user else 0
    unlocked = bool(user and user.get("deal_unlocked") == start)
    bought = bool(user and any(o["owner"] == uid and o.get("weeklydeal") and o["paid_at"] and o["paid_at"] >= start
                               for o in STATE.orders.values()))
    return {"deal_start": start, "deal_end": end, "user_deal_id": deal_id, "deal_percentage": d["deal_percentage"],
            "deal_product": d["deal_product"], "deal_is_unlocked": int(unlocked), "deal_is_bought": int(bought)}


@route("POST", r"mobile/weekly_deal\.php")
def weekly_deal(req):
    user = req.user
    if req.arg("action") == "unlock":
        if not user:
            fail("Log in to unlock the deal.", "not_logged_in", "Weekly deal")
        with LOCK:
            user["deal_unlocked"] = week_bounds()[0]
    d = DEALS["weekly_deal"]
    out = dict(deal_state(user), success=True, errormessage="", errorcode="")
    for k in ("bg_locked", "bg_used", "bg_unlocked"):
        out[k] = req.url("img/%s.png" % d[k])
    return out


# ---- accounts --------------------------------------------------------------------------------

def user_json(req, user, token=True):
    out = {"success": True, "uid": str(user["uid"]), "email": user["email"], "firstName": user["firstName"],
           "name": user["name"], "balance": money(user["balance"]),
           "avatarURL": req.url(user["avatar"]) if user.get("avatar") else "",
           "newsletter": user["newsletter"], "birthdayReminder": user["birthdayReminder"],
           "loginType": user["loginType"], "currency": user["currency"], "friendscode": user["friendscode"],
           "confirmed": user["confirmed"]}
    if token:
        out["authToken"] = session_token(user)
    return out


@route("POST", r"mobile/login\.php")
def login(req):
    user = req.user
    if not user:
        fail("E-mail address or password is wrong.", "wrong_credentials", "Login failed")
    return user_json(req, user)


def friend_code(code):
    code = (code or "").strip().upper()
    fixed = next((f for f in VOUCHERS["friendcodes"] if f["code"] == code), None)
    if fixed:
        return dec(fixed["amount"]), None
    owner = next((u for u in STATE.users.values() if u["friendscode"] == code), None)
    return (dec(DEALS["friendcode_amount"]), owner) if owner else (None, None)


@route("POST", r"mobile/register\.php")
def register(req):
    email_addr = (req.arg("email") or "").strip()
    pw = req.arg("password", "pw") or ""
    if "@" not in email_addr or "." not in email_addr.split("@")[-1]:
        fail("Please enter a valid e-mail address.", "invalid_email", "Register")
    if len(pw) < 6:
        fail("The password needs at least 6 characters.", "weak_password", "Register")
    if not truthy(req.arg("terms", "agb", default="0")):
        fail("Please accept the terms.", "terms_missing", "Register")
    code = req.arg("friendscode", "friendsCode", "friends_code")
    bonus, referrer = friend_code(code) if code else (dec(0), None)
    if bonus is None:
        fail("This friends code does not exist.", "invalid_friendscode", "Register")
    with LOCK:
        if email_addr.lower() in STATE.by_email:
            fail("An account with this e-mail address exists already.", "email_taken", "Register")
        uid = STATE.next("uid")
        salt = secrets.token_hex(8)
        user = {"uid": uid, "email": email_addr, "salt": salt, "pw": hash_pw(pw, salt),
                "firstName": req.arg("firstname", "firstName", "first_name", default=""),
                "name": req.arg("lastname", "lastName", "last_name", "name", default=""),
                "balance": str(bonus), "avatar": "", "newsletter": truthy(req.arg("newsletter", default="0")),
                "birthdayReminder": False, "loginType": "email", "currency": "EUR", "confirmed": False,
                "friendscode": "F%05d" % uid, "coupons": [], "friendscode_used": (code or "").strip().upper()}
        STATE.users[uid] = user
        STATE.by_email[email_addr.lower()] = uid
        if referrer:
            user["referrer"] = referrer["uid"]
            referrer["balance"] = money(dec(referrer["balance"]) + bonus)
    return user_json(req, user)


@route("POST", r"mobile/account\.php")
def account(req):
    """action: verify (friends code), resend_auth, change_password, update_info, change_currency."""
    action = req.arg("action", "type", "method")
    if action == "verify":
        amount, _ = friend_code(req.arg("code", "friendscode"))
        if amount is None:
            fail("This friends code does not exist.", "invalid_friendscode", "Friends code")
        return {"success": True, "friendcode_amount": money(amount)}
    if action == "resend_auth":
        user = check_login(req.arg("email"), req.arg("password"))
        if not user:
            fail("E-mail address or password is wrong.", "wrong_credentials")
        user["auth_mails"] = user.get("auth_mails", 0) + 1
        return {"success": True}
    user = req.need_user()
    with LOCK:
        if action == "change_password":
            new, again = req.arg("new_password", "newPassword") or "", req.arg("new_password_repeat", "newPasswordRepeat")
            if not check_login(user["email"], req.arg("password", "pw")):
                fail("The current password is wrong.", "wrong_password")
            if new != again:
                fail("The new passwords differ.", "password_mismatch")
            if len(new) < 6:
                fail("The password needs at least 6 characters.", "weak_password")
            user["pw"] = hash_pw(new, user["salt"])
            return user_json(req, user)
        if action == "update_info":
            new_mail = (req.arg("new_email", "mail") or user["email"]).strip()
            if new_mail.lower() != user["email"].lower():
                if new_mail.lower() in STATE.by_email or "@" not in new_mail:
                    fail("This e-mail address can't be used.", "email_taken")
                del STATE.by_email[user["email"].lower()]
                STATE.by_email[new_mail.lower()] = user["uid"]
                user["email"] = new_mail
            user["firstName"] = req.arg("firstname", "firstName", default=user["firstName"])
            user["name"] = req.arg("familyname", "lastname", "lastName", default=user["name"])
            user["newsletter"] = truthy(req.arg("newsletter", default=int(user["newsletter"])))
            user["birthdayReminder"] = truthy(req.arg("birthday_reminder", "birthdayReminder",
                                                      default=int(user["birthdayReminder"])))
            return user_json(req, user, token=False)
        if action == "change_currency":
            cur = (req.arg("currency", default="EUR")).upper()
            if cur not in ("EUR", "CHF", "USD", "GBP"):
                fail("Unsupported currency.", "currency")
            user["currency"] = cur
            return {"success": True, "currency": cur}
    fail("Unknown action %s" % action, "unknown_action")


# ---- design store ----------------------------------------------------------------------------

# The app's template styles (Constants.Style TEMPLATE_<n>, id 100 + n) by a design's photo count and format; 1 is
# TEMPLATE_0, a design without photos that is the whole front; 0 is the classic card.
TEMPLATE_IDS = {(0, True): 1, (0, False): 1, (1, True): 101, (1, False): 106, (2, False): 110}


def design_json(d, req, user=None):
    author = next((a for a in DESIGNS["authors"] if a["id"] == d["author_id"]), {"name": ""})
    template = TEMPLATE_IDS.get((d["num_pics"], d["landscape"]), 0)
    return {"card_id": d["card_id"], "name": d["name"], "cat_id": d["cat_id"], "author_id": d["author_id"],
            "author_name": author["name"], "price": d["price"], "tags": d["tags"], "lang": d["lang"],
            "landscape": d["landscape"], "num_pics": d["num_pics"],
            "template_id": template,
            "thumb_url": req.url("img/design_%s_thumb.png" % d["card_id"]),
            # The card's shape, with a window for each photo the design is drawn over
            "image_url": req.url("img/design_%s.png?%s" % (d["card_id"], "w=64&h=45" if d["landscape"] else "w=45&h=64")
                                 + ("&template=%d" % (template - 100) if template > 100 else "")),
            "views": STATE.design_views.get(d["card_id"], 0),
            "is_fav": bool(user and d["card_id"] in STATE.favs.get(user["uid"], set()))}


@route("GET|POST", r"store/design_slider\.php")
def design_slider(req):
    cats = []
    for c in DESIGNS["categories"]:
        featured = [{"card_id": d["card_id"], "thumb_url": req.url("img/design_%s_thumb.png" % d["card_id"])}
                    for d in DESIGNS["designs"] if d["cat_id"] == c["cat_id"] and d["featured"]]
        cats.append(dict(c, featured=featured))
    return {"categories": cats}


# The filter sheet's photo counts (FilterBottomSheet.FILTER_*_PHOTO*).
PHOTO_FILTERS = {"nophoto": 0, "onephoto": 1, "twophotos": 2, "threephotos": 3, "fourphotos": 4}


@route("GET|POST", r"store/designs\.php")
def designs(req):
    """Paged designs: page (1-based), per_page, tab (new|popular), category_id, author_id, lang, search and
    filter[] (the filter sheet's formats and photo counts: a design matches one of the ticked formats and
    one of the ticked photo counts, where any are ticked)."""
    page = max(int(req.arg("page", default=1)), 1)
    per = max(int(req.arg("per_page", default=4)), 1)
    tab, cat, author = req.arg("tab", "tab_id"), req.arg("category_id", "cat_id"), req.arg("author_id")
    lang, search = req.arg("lang"), (req.arg("search", "q") or "").lower()
    ticked = set(req.args("filter", "store_filter"))
    formats = ticked & {"landscape", "portrait"}
    counts = {PHOTO_FILTERS[f] for f in ticked if f in PHOTO_FILTERS}
    hits = [d for d in DESIGNS["designs"]
            if (not cat or d["cat_id"] == cat) and (not author or d["author_id"] == author)
            and (not lang or d["lang"] == lang)
            and (not formats or ("landscape" if d["landscape"] else "portrait") in formats)
            and (not counts or d["num_pics"] in counts)
            and (not search or search in d["name"].lower() or any(search in t for t in d["tags"]))]
    if tab == "popular":
        hits.sort(key=lambda d: -STATE.design_views.get(d["card_id"], 0))
    elif tab == "new":
        hits.sort(key=lambda d: -int(d["card_id"]))
    chunk = hits[(page - 1) * per: page * per]
    more = page * per < len(hits)
    return {"success": True, "page": page, "next_page": page + 1 if more else None, "total": len(hits),
            "designs": [design_json(d, req, req.user) for d in chunk]}


@route("GET|POST", r"store/track_view\.php")
def track_view(req):
    cid = req.arg("card_id", "design_id", "id")
    if not find_design(cid):
        fail("Unknown design", "unknown_design", status=404)
    with LOCK:
        STATE.design_views[cid] = STATE.design_views.get(cid, 0) + 1
    return {"success": True, "views": STATE.design_views[cid]}


@route("POST", r"mobile/favorites\.php")
def favorites(req):
    """action get_fav_ids (default) | add | remove, card_id."""
    user = req.need_user()
    favs = STATE.favs.setdefault(user["uid"], set())
    action, cid = req.arg("action", "type", default="get_fav_ids"), req.arg("card_id", "cardId")
    if action in ("add", "remove"):
        if not find_design(cid):
            fail("Unknown design", "unknown_design")
        with LOCK:
            (favs.add if action == "add" else favs.discard)(cid)
    return {"success": True, "content": [{"cardId": c} for c in sorted(favs)]}

