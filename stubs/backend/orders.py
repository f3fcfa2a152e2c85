# Stand-in for the Landavik MPC order backend (part of stubs/backend, see server.py): product
# uploads (mobile/upload_*.php), the order list/status/claim/delete/edit calls, checkout details,
# coupons and the weekly deal at checkout, payments (system/*_handler.php), vouchers, credit and
# cashback. Orders are priced from data/products.json; payments change order and balance state.
import json
import secrets
import time

from core import (DEALS, LOCK, PRODUCTS, STATE, VOUCHERS, ApiError, Reply, dec, fail, make_jwt, money, read_jwt,
                  route, store_file, truthy)
from braintree import CARDS, client_token
from extras import level_of
from mpc import base_price, deal_state, find_design, find_product, friend_code

# upload handler -> product code (PaymentHelper.Product codes)
HANDLERS = {"postcards": "J9GCU", "store": "eZ7yL", "supersize": "u67aY", "foldingcard": "u67aY",
            "soundcard": "M02SC", "videocard": "V6KA2", "postcard-set": "Phu3w", "foldingcard-set": "Fhu3s",
            "poster": "F92kP", "framedprint": "U3FW2", "calendar-a4": "C4LN4", "stamps": "ST4M5",
            "photobox": "PHOTOBOX"}
EDIT_WINDOW = 600  # seconds after the payment during which an order can still be edited
FILE_PARTS = ("photo", "photo_inside", "signature_inside", "videofile", "audiofile")
ADDRESS_KEYS = {"name": ("name", "recipientName"), "company_name": ("company_name", "company"),
                "addressOne": ("addressOne", "address1", "addressLine1"),
                "addressTwo": ("addressTwo", "address2", "addressLine2"), "zip": ("zip",), "city": ("city",),
                "state": ("state",), "country": ("country",), "countryiso": ("countryiso",)}

# The real backend geocodes each recipient's address for the order map; this stand-in places it at its
# country's capital (countries not listed stay at 0/0, "not located").
CAPITALS = {"DE": (52.52, 13.405), "AT": (48.2082, 16.3738), "CH": (46.948, 7.4474), "FR": (48.8566, 2.3522),
            "NL": (52.3676, 4.9041), "BE": (50.8503, 4.3517), "LU": (49.6116, 6.1319), "DK": (55.6761, 12.5683),
            "PL": (52.2297, 21.0122), "IT": (41.9028, 12.4964), "ES": (40.4168, -3.7038), "GB": (51.5074, -0.1278),
            "US": (38.9072, -77.0369)}


def address(raw):
    a = {k: next((str(raw[n]) for n in names if raw.get(n) not in (None, "")), "") for k, names in ADDRESS_KEYS.items()}
    a["quantity"] = int(raw.get("quantity") or 1)
    return a


def recipients_of(props):
    """MultiText uploads send a JSON array (one object with 'receipt' per recipient); the others one
    object whose 'receipts' is itself a JSON string (or 'receipt')."""
    items = props if isinstance(props, list) else [props]
    out = []
    for it in items:
        if isinstance(it.get("receipt"), dict):
            out.append(address(it["receipt"]))
        rec = it.get("receipts")
        if isinstance(rec, str) and rec.strip():
            try:
                rec = json.loads(rec)
            except ValueError:
                rec = []
        if isinstance(rec, dict):
            rec = [rec]
        out.extend(address(r) for r in rec or [] if isinstance(r, dict))
    return out


def international(a):
    return (a["countryiso"] or "DE").upper() != "DE"


def order_price(o):
    """Sum over recipients of (product + options + addons) * quantity plus postage per recipient."""
    p = find_product(o["product"])
    if o["product"] == "ST4M5":
        return dec(o["props"].get("dbm_total_price"))
    if o["product"] == "PHOTOBOX":  # the box of its pictures to each recipient (without recipients: one, national)
        return sum((dec(p["price"]) * len(o["pictures"]) + dec(p["postage_int" if international(a) else "postage"])
                    for a in o["recipients"] or [address({})]), dec(0))
    extras = [x for x in p["options"] + p["addons"] if x["code"] in o["options"]]
    unit = base_price(p, o["store_id"]) + sum((dec(x["price"]) for x in extras), dec(0))
    total = dec(0)
    for a in o["recipients"]:
        post = dec(p["postage_int" if international(a) else "postage"])
        # An extra's postage abroad is its postage at home unless it has one of its own, as product.php gives it (mpc.option_json).
        post += sum((dec(x.get("postage_int", x.get("postage", "0")) if international(a) else x.get("postage", "0")) for x in extras), dec(0))
        total += unit * a["quantity"] + post
    return total


def cards_price(o):
    """The cards' part of order_price: product and options for each recipient, without postage and add-ons."""
    p = find_product(o["product"])
    if o["product"] in ("ST4M5", "PHOTOBOX"):
        return order_price(o)
    unit = base_price(p, o["store_id"]) + sum((dec(x["price"]) for x in p["options"] if x["code"] in o["options"]), dec(0))
    return sum((unit * a["quantity"] for a in o["recipients"]), dec(0))


def addons_price(o):
    """The add-ons' part of order_price without their postage (the app's checkout counts that as postage)."""
    if o["product"] in ("ST4M5", "PHOTOBOX"):
        return dec(0)
    addons = sum((dec(x["price"]) for x in find_product(o["product"])["addons"] if x["code"] in o["options"]), dec(0))
    return addons * sum((a["quantity"] for a in o["recipients"]), 0)


def cards_saving(o, pct):
    """pct % off the cards, rounded to the cent, as the app's checkout shows it (CheckoutBuilder.calculateDiscount)."""
    cards = cards_price(o)
    return cards - dec(money(cards * (100 - pct) / 100))


def new_order(req, kind, props, options, store_id):
    user = req.user
    with LOCK:
        jobid = str(STATE.next("job"))
        o = {"jobid": jobid, "kind": kind, "product": HANDLERS[kind], "owner": user["uid"] if user else 0,
             "secret": (props[0] if isinstance(props, list) and props else props).get("uploadSecret") or secrets.token_hex(8),
             "props": props if isinstance(props, dict) else (props[0] if props else {}), "recipients": recipients_of(props),
             "options": options, "store_id": store_id, "files": {}, "pictures": [], "pages": {},
             "created": int(time.time()), "updated": int(time.time()), "paid_at": None, "deleted": None,
             "payment": None, "paid_amount": None, "coupon": None, "weeklydeal": False, "mails": []}
        STATE.orders[jobid] = o
    return o


@route("POST", r"mobile/upload_([\w\-]+)\.php")
def upload(req, kind):
    """Multipart; text part names are not known, so the JSON part is found by content, option codes by
    value, the step by its value init/upload, the store id by name (origin/store_id) or design id."""
    if kind not in HANDLERS:
        fail("Unknown upload handler", "unknown_handler", status=404)
    product = find_product(HANDLERS[kind])
    known = {x["code"] for x in product["options"] + product["addons"]}
    props, options, step, store_id = None, [], "init", None
    for name, values in req.form.items():
        for v in values:
            v = v.strip()
            if props is None and v[:1] in "[{":
                try:
                    props = json.loads(v)
                    continue
                except ValueError:
                    pass
            if v in known:
                options.append(v)
            elif v in ("init", "upload"):
                step = v
            elif name.lower() in ("origin", "store_id", "storeid", "originpart") or (kind == "store" and find_design(v)):
                store_id = v
    props = props if props is not None else {}
    files = {k: v[0] for k, v in req.files.items()}
    if step == "upload" or (isinstance(props, dict) and props.get("jobid") and kind in ("photobox", "calendar-a4")):
        return add_page(req, kind, props, files)
    if kind not in ("photobox", "calendar-a4") and "photo" not in files:  # these get pictures later
        fail("The photo is missing.", "photo_missing", "Upload")
    o = new_order(req, kind, props, options, store_id)
    if kind != "photobox" and not o["recipients"]:
        del STATE.orders[o["jobid"]]
        fail("Add at least one recipient.", "no_recipient", "Upload")
    for part in FILE_PARTS:
        if part in files:
            o["files"][part] = store_file(files[part]["ctype"], files[part]["data"])
    if kind == "stamps":
        link_stamp_order(o)
    o["price"] = money(order_price(o))
    return {"success": True, "jobid": o["jobid"], "jobId": o["jobid"], "price": o["price"],
            "errormessage": "", "errorcode": ""}


def add_page(req, kind, props, files):
    """Calendar pages ({photoID, jobid, imagetype}) and photobox pictures go to an existing job."""
    o = STATE.orders.get(str(props.get("jobid") or req.arg("jobid")))
    if not o or o["kind"] != kind or o["paid_at"]:
        fail("Unknown or closed job.", "unknown_job", "Upload")
    if "photo" not in files:
        fail("The photo is missing.", "photo_missing", "Upload")
    url = store_file(files["photo"]["ctype"], files["photo"]["data"])
    with LOCK:
        if kind == "calendar-a4":
            page = int(props.get("photoID") or 0)
            if not 1 <= page <= 13:
                fail("photoID must be 1..13", "bad_page", "Upload")
            o["pages"][page] = url
        else:
            o["pictures"].append(url)
        o["updated"] = int(time.time())
        o["price"] = money(order_price(o))
    return {"success": True, "jobid": o["jobid"], "jobId": o["jobid"], "price": o["price"],
            "pages": len(o["pages"]) or len(o["pictures"]), "errormessage": "", "errorcode": ""}


def link_stamp_order(o):
    claims = read_jwt(o["props"].get("dbm_nonce") or "") or {}
    dbm = STATE.dbm_orders.get(claims.get("preview_id"))
    if not dbm:
        del STATE.orders[o["jobid"]]
        fail("Unknown stamp order (dbm_nonce).", "unknown_nonce", "Upload")
    dbm["mpc_job"] = o["jobid"]
    o["props"]["dbm_total_price"] = dbm["amount"]


# ---- order list / status / claim / delete / edit ---------------------------------------------

def status(o, now=None):
    now = now or time.time()
    if not o["paid_at"]:
        return "draft"
    print_at = int(o["props"].get("print_date") or 0) / 1000
    if print_at > now:
        return "scheduled"
    age = now - max(o["paid_at"], print_at)
    return "processing" if age < 60 else "printing" if age < 120 else "posted" if age < 180 else "receiving"


def order_json(o, req):
    p = find_product(o["product"])
    thumbs = [req.url(u) for u in [o["files"].get("photo")] + list(o["pages"].values()) + o["pictures"] if u]
    props = o["props"]
    codes = set(o["options"])
    rows = []
    for a in o["recipients"] or [address({})]:
        lat, lng = CAPITALS.get(a["countryiso"].upper(), (0.0, 0.0))
        row = {k: props.get(k, "") for k in ("cardtype", "fontName", "fontSize", "framecolorUmbra", "framecolorPoster",
                                             "textColor", "frontTextOnImage", "frontTextColor", "uploadSecret")}
        row.update(a)
        row.update({"song_id": str(props.get("song_id") or "0"), "videourl": req.url(o["files"]["videofile"]) if "videofile" in o["files"] else "",
                    "qrcode_x": float(props.get("qrcode_x") or 0), "qrcode_y": float(props.get("qrcode_y") or 0),
                    "frame": str(props.get("frame") or ""), "framecolor": str(props.get("framecolor") or ""),
                    "backside_background": int(props.get("backside_background") or 0), "text": str(props.get("text") or ""),
                    "frontText": str(props.get("frontText") or props.get("frontTextOnImage") or ""),
                    "isAdjustingPositionForFrontText": bool(props.get("isAdjustingPositionForFrontText")),
                    "jobid": o["jobid"], "lat": str(lat), "lng": str(lng), "boxType": "", "fotoboxAmount": len(o["pictures"]),
                    "shippingType": ""})
        rows.append(row)
    return {"jobid": o["jobid"], "job_deleted": "1" if o["deleted"] else "0", "job_date": o["created"],
            "print_date": str(props.get("print_date") or "0"), "job_type_id": str(p["type_id"]), "job_type": o["kind"],
            "device": "Android", "itemnumber": o["jobid"], "thumb": thumbs[0] if thumbs else "", "thumbs": thumbs,
            "is_XXL": bool(codes & {"x6Ai7", "7Fai2", "x6kD2"}), "is_XL": "x6Li7" in codes,
            "is_Envelope": bool(codes & {"t6Ja0", "G21Ka"}), "is_Premium": bool(codes & {"PPs8y", "PPs1y"}),
            "voucher": "", "option_code": next((c for c in o["options"] if any(x["code"] == c for x in p["options"])), ""),
            "addon_codes": [c for c in o["options"] if any(x["code"] == c for x in p["addons"])],
            "set_qty": next((x["name"] for x in p["options"] if x["code"] in codes and o["kind"].endswith("-set")), "0"),
            "store_id": o["store_id"] or "0", "store_category_id": (find_design(o["store_id"]) or {}).get("cat_id", "0"),
            "price": o.get("paid_amount") or o["price"], "template_type_id": int(props.get("template_type_id") or 0),
            "updatedAt": o["updated"], "status": status(o), "full": thumbs[0] if thumbs else "",
            "date_posted": int(o["paid_at"] + 120) if status(o) in ("posted", "receiving") else 0,
            "edit_deadline": int(o["paid_at"] + EDIT_WINDOW) if o["paid_at"] else 0, "json_data": rows}


def own_order(req, jobid, secret=None):
    o = STATE.orders.get(str(jobid or ""))
    user = req.user
    if not o or o["deleted"] or not ((user and o["owner"] == user["uid"]) or (secret and secret == o["secret"])
                                      or (not o["owner"] and not user)):
        fail("Unknown order.", "unknown_job", "Order")
    return o


@route("POST", r"mobile/orders\.php")
def orders(req):
    """action: sync (last_sync), status (jobid/jobids), add ([{jobid, secret}] body or orders=),
    delete (jobid), edit (jobid), send_confirmation (jobid, mail)."""
    action = req.arg("action", default="sync")
    if action == "sync":
        user = req.need_user()
        since = int(req.arg("last_sync", "lastSync", default=0))
        mine = [o for o in STATE.orders.values() if o["owner"] == user["uid"] and o["updated"] >= since]
        return {"success": True, "new_card": [order_json(o, req) for o in mine if not o["deleted"]],
                "del_card": [{"jobID": o["jobid"]} for o in mine if o["deleted"]]}
    if action == "status":
        ids = req.args("jobids", "jobid", "job_ids")
        return {"success": True, "job_status": [{"jobid": i, "status": status(STATE.orders[i])}
                                                for i in ids if i in STATE.orders and not STATE.orders[i]["deleted"]]}
    if action == "add":
        user = req.need_user()
        items = req.json if isinstance(req.json, list) else json.loads(req.arg("orders", default="[]"))
        result = []
        with LOCK:
            for it in items:
                o = STATE.orders.get(str(it.get("jobid")))
                ok = bool(o and not o["deleted"] and o["secret"] == it.get("secret") and o["owner"] in (0, user["uid"]))
                if ok:
                    o["owner"], o["updated"] = user["uid"], int(time.time())
                result.append({"jobid": str(it.get("jobid")), "success": ok})
        return {"success": all(r["success"] for r in result), "job_status": result}
    o = own_order(req, req.arg("jobid", "jobId"), req.arg("secret"))
    if action == "delete":
        with LOCK:
            o["deleted"] = o["updated"] = int(time.time())
        return {"success": True}
    if action == "edit":
        if not o["paid_at"] or time.time() > o["paid_at"] + EDIT_WINDOW:
            fail("This order can't be edited any more.", "edit_closed", "Order")
        return {"success": True, "url": req.url("mobile/edit_order.php"),
                "jwt": make_jwt({"jobid": o["jobid"], "exp": int(o["paid_at"] + EDIT_WINDOW)})}
    if action == "send_confirmation":
        mail = req.arg("mail", "email")
        if not mail or "@" not in mail:
            fail("Please enter a valid e-mail address.", "invalid_email")
        o["mails"].append(mail)
        return {"success": True}
    fail("Unknown action %s" % action, "unknown_action")


# ---- checkout, coupons, weekly deal ----------------------------------------------------------

def voucher(code):
    code = (code or "").strip().upper()
    return next((v for v in VOUCHERS["vouchers"] if v["code"] == code), None)


def coupon_data(v, o, req):
    """CouponData for a checkout voucher, checked against the order."""
    base = {"success": True, "percentage": 0, "free_recipients": 0, "cashback_percentage": 0, "amount": None,
            "verify": None, "errortitle": None, "errormessage": None, "successtitle": "Code accepted",
            "successmessage": "", "type": "promo_code", "user_deal_id": 0, "show_cancel": 1}
    price = order_price(o)
    fixed = price - addons_price(o)  # an amount comes off the cards and postage, the add-ons stay at full price
    t = v["type"]
    if t == "percent":
        base["percentage"] = v["percentage"]
    elif t in ("amount", "free"):
        base["amount"] = money(min(fixed, dec(v["amount"])) if t == "amount" else fixed)
    elif t == "freecards":
        base["free_recipients"] = min(v["free_recipients"], len(o["recipients"]) or 1)
    elif t == "cashback":
        base["cashback_percentage"], base["type"] = v["cashback_percentage"], "cashback"
    else:
        fail("This code can't be used at checkout; redeem it in your account.", "not_a_coupon", "Code")
    saved = cards_saving(o, v["cashback_percentage"]) if t == "cashback" else price - due_price(o, v["code"], False, req.user)
    base["successmessage"] = "You save %s." % money(saved)
    return base


def due_price(o, coupon=None, weeklydeal=False, user=None, badge=False):
    price = order_price(o)
    # An amount or free cards come off the cards and postage, the add-ons stay at full price (all cards free: the whole
    # order), as the app's CheckoutBuilder.calculateDiscount takes them.
    fixed = price - addons_price(o)
    v = voucher(coupon) if coupon else None
    if v and v["code"] not in STATE.used_codes:
        if v["type"] == "percent":
            price -= cards_saving(o, v["percentage"])
        elif v["type"] in ("amount", "free"):
            price -= min(fixed, dec(v["amount"])) if v["type"] == "amount" else fixed
        elif v["type"] == "freecards" and o["recipients"]:
            n, free = len(o["recipients"]), min(v["free_recipients"], len(o["recipients"]))
            # Each free card's share of the postage is rounded to the cent, as the app's CheckoutBuilder takes it.
            cards = cards_price(o)
            price -= price if free == n else cards * free / n + dec(money((fixed - cards) / n)) * free
    if weeklydeal and user:
        d = deal_state(user)
        if d["deal_is_unlocked"] and not d["deal_is_bought"] and o["product"] == d["deal_product"]:
            price -= cards_saving(o, d["deal_percentage"])
    elif badge and user and not v and level_of(user)["discount_perc"]:
        # The badge level's discount (check_deal offers it when no weekly deal is used and no code), once the app applied it:
        # off the cards only, rounded to the cent, postage and add-ons at full price, as the app's CheckoutBuilder takes it.
        cards = cards_price(o)
        price = price - cards + dec(money(cards * (100 - level_of(user)["discount_perc"]) / 100))
    return max(price, dec(0))


@route("POST", r"mobile/coupon\.php")
def coupon(req):
    """action check_coupon (code/coupon, jobid) or check_deal (jobid): CouponData."""
    o = own_order(req, req.arg("jobid", "jobId"), req.arg("secret"))
    if req.arg("action") == "check_deal":
        user = req.need_user()
        d = deal_state(user)
        if not d["deal_is_unlocked"] or d["deal_is_bought"] or o["product"] != d["deal_product"]:
            pct = level_of(user)["discount_perc"]
            if not pct:
                fail("The weekly deal does not apply to this order.", "deal_not_applicable", "Weekly deal")
            return {"success": True, "percentage": pct, "free_recipients": 0, "cashback_percentage": 0,
                    "amount": None, "verify": None, "errortitle": None, "errormessage": None,
                    "successtitle": "Badges", "successmessage": "-%d%%" % pct, "type": "badge_discount",
                    "user_deal_id": 0, "show_cancel": 0}
        return {"success": True, "percentage": d["deal_percentage"], "free_recipients": 0, "cashback_percentage": 0,
                "amount": None, "verify": None, "errortitle": None, "errormessage": None,
                "successtitle": "Weekly deal", "successmessage": "-%d%%" % d["deal_percentage"], "type": "weekly_deal",
                "user_deal_id": d["user_deal_id"], "show_cancel": 0}
    v = voucher(req.arg("code", "coupon"))
    if not v:
        fail("This code does not exist.", "invalid_code", "Code")
    if v["code"] in STATE.used_codes:
        fail("This code has been used already.", "code_used", "Code")
    return coupon_data(v, o, req)


@route("POST", r"mobile/checkout\.php")
def checkout(req):
    o = own_order(req, req.arg("jobid", "jobId"), req.arg("secret"))
    p = find_product(o["product"])
    # Unit prices (a photobox's for its pictures): the app multiplies each by the recipients.
    qty = max(len(o["pictures"]), 1)
    items = [{"localizedName": p["localized_name"], "imageUrl": req.url("img/icon_%s.png" % p["code"]),
              "price": money(order_price(o) if o["product"] == "ST4M5" else base_price(p, o["store_id"]) * qty)}]
    items += [{"localizedName": x["localized_name"], "imageUrl": req.url("img/option_%s.png" % x["code"]),
               "price": money(dec(x["price"]) * qty)} for x in p["options"] + p["addons"] if x["code"] in o["options"]]
    return {"success": True, "items": items, "total": money(order_price(o)),
            "images": {k: req.url("img/checkout_%s.png" % k) for k in
                       ("shippingImageUrl", "promoCodeImageUrl", "weeklyDealImageUrl", "cashbackImageUrl")},
            "paymentConfig": {"braintreeEnabled": True, "creditEnabled": bool(req.user), "sepaEnabled": True,
                              "promoCodeEnabled": True}}


# ---- payments --------------------------------------------------------------------------------

def mark_paid(o, req, how, amount, coupon=None, weeklydeal=False):
    with LOCK:
        if o["paid_at"]:
            fail("This order has been paid already.", "already_paid", "Payment")
        o["paid_at"] = o["updated"] = int(time.time())
        o["payment"], o["paid_amount"], o["coupon"], o["weeklydeal"] = how, money(amount), coupon, weeklydeal
        if coupon and voucher(coupon):
            STATE.used_codes.add(voucher(coupon)["code"])
        if req.user:
            credit = dec(amount) * DEALS["cashback_percentage"] / 100
            v = voucher(coupon) if coupon else None
            if v and v["type"] == "cashback":  # its share of the cards
                credit = cards_saving(o, v["cashback_percentage"])
            req.user["cashback"] = money(dec(req.user.get("cashback")) + credit)
    return {"success": True, "errorcode": None, "errormessage": None, "errortitle": None}


def deal_applies(o, user):
    """The user's weekly deal is unlocked, not bought yet and for this order's product."""
    d = deal_state(user) if user else {}
    return bool(d.get("deal_is_unlocked") and not d.get("deal_is_bought") and o["product"] == d.get("deal_product"))


def pay_args(req):
    o = own_order(req, req.arg("jobid", "jobId"))
    if o["paid_at"]:
        fail("This order has been paid already.", "already_paid", "Payment")
    coupon, deal = req.arg("coupon"), truthy(req.arg("weeklydeal", "deal", default="0"))
    if coupon and (not voucher(coupon) or voucher(coupon)["code"] in STATE.used_codes):
        fail("This code is not valid (any more).", "invalid_code", "Payment")
    deal = deal and deal_applies(o, req.user)
    return o, coupon, deal, due_price(o, coupon, deal, req.user, truthy(req.arg("bd", default="0")))


def vault_of(req):
    return STATE.vault.setdefault(req.user["uid"], []) if req.user else []


@route("POST", r"system/braintree_handler\.php")
def braintree(req):
    mode = req.arg("mode", default="gen_client_token")
    if mode == "gen_client_token":
        methods = vault_of(req)
        token = client_token(req, {"uid": req.user["uid"] if req.user else 0, "3ds": truthy(req.arg("threedsecure", default="0"))})
        return {"success": True, "clientToken": token, "isGuest": not req.user, "payment_methods": methods}
    if mode in ("gen_payment_method_nonce", "delete_payment_method"):
        req.need_user()
        tok = req.arg("payment_method_token", "vaultToken")
        pm = next((m for m in vault_of(req) if m["token"] == tok), None)
        if not pm:
            fail("Unknown payment method.", "unknown_payment_method", "Payment")
        if mode == "delete_payment_method":
            vault_of(req).remove(pm)
            return {"success": True}
        return {"success": True, "paymentMethodNonce": "nonce-" + secrets.token_hex(8)}
    amount = dec(req.arg("amount", "price"))
    nonce, tok = req.arg("payment_method_nonce", "paymentToken"), req.arg("payment_method_token", "vaultToken")
    kind = req.arg("payment_method_type", "paymentType", default="instantCC")
    if tok and not any(m["token"] == tok for m in vault_of(req)):
        fail("Unknown payment method.", "unknown_payment_method", "Payment")
    if not tok and not nonce:
        fail("No payment method sent.", "no_payment_method", "Payment")
    if mode == "credit":
        user = req.need_user()
        bonus = next((dec(r["bonus"]) for r in PRODUCTS["recharge"] if dec(r["price"]) == amount), dec(0))
        with LOCK:
            user["balance"] = money(dec(user["balance"]) + amount + bonus)
        paid = {"success": True, "errorcode": None, "errormessage": None, "errortitle": None, "balance": user["balance"]}
    else:
        o, coupon_code, deal, due = pay_args(req)
        if amount < due:
            fail("The amount %s does not cover the price %s." % (money(amount), money(due)), "amount_too_low", "Payment")
        paid = mark_paid(o, req, "braintree:" + kind, amount, coupon_code, deal)
    card = CARDS.get(nonce)
    if card and card.get("validate") and req.user:  # a card tokenised to be validated is saved, once its payment went through
        vault_of(req).append({"token": "pm%d" % STATE.next("pm"), "type": kind, "cardType": card["cardType"],
                              "description": "%s ending in %s" % (card["cardType"], card["lastFour"]),
                              "uniqueNumberIdentifier": card["uniqueNumberIdentifier"]})
    return paid


@route("POST", r"system/coupon_handler\.php")
def coupon_payment(req):
    o, coupon_code, deal, due = pay_args(req)
    if not coupon_code or due > 0:
        fail("The code does not cover this order.", "coupon_insufficient", "Payment")
    return mark_paid(o, req, "coupon", 0, coupon_code, deal)


@route("POST", r"system/credit_handler\.php")
def credit_payment(req):
    user = req.need_user()
    o, coupon_code, deal, due = pay_args(req)
    with LOCK:
        if dec(user["balance"]) < due:
            fail("Your credit is too low.", "credit_too_low", "Payment")
        user["balance"] = money(dec(user["balance"]) - due)
    return mark_paid(o, req, "credit", due, coupon_code, deal)


@route("POST", r"system/free_handler\.php")
def free_payment(req):
    o, coupon_code, deal, due = pay_args(req)
    if due > 0:
        fail("This order is not free.", "not_free", "Payment")
    return mark_paid(o, req, "free", 0, coupon_code, deal)


# ---- vouchers, credit packages, cashback -----------------------------------------------------

@route("POST", r"mobile/redeem\.php")
def redeem(req):
    """code (+ sec for Groupon codes): credit vouchers add to the balance, once; a friend's code credits
    the user and the friend as at registration (mpc.friend_code), one friend's code per user."""
    user = req.need_user()
    code = (req.arg("code", "redeem_code") or "").strip().upper()
    grp = next((g for g in VOUCHERS["groupon"] if g["code"] == code), None)
    v = voucher(code)
    friend, referrer = friend_code(code) if not grp and not v and code != user["friendscode"] else (None, None)
    if grp and grp["sec"] != req.arg("sec", "security_code"):
        fail("The security code is wrong.", "wrong_sec", "Redeem")
    if not grp and not (v and v["type"] == "credit") and friend is None:
        fail("This code does not exist." if not v else "Use this code at checkout.", "invalid_code", "Redeem")
    amount = friend if friend is not None else dec((grp or v)["amount"])
    with LOCK:
        if friend is not None:
            if user.get("friendscode_used"):
                fail("You have redeemed a friend's code already.", "code_used", "Redeem")
            user["friendscode_used"] = code
            if referrer:
                user["referrer"] = referrer["uid"]
                referrer["balance"] = money(dec(referrer["balance"]) + amount)
        elif code in STATE.used_codes:
            fail("This code has been redeemed already.", "code_used", "Redeem")
        else:
            STATE.used_codes.add(code)
        user["balance"] = money(dec(user["balance"]) + amount)
    return {"success": True, "errortitle": None, "errormessage": None, "successtitle": "Code redeemed",
            "successmessage": "%s EUR were added to your credit." % money(amount), "balance": user["balance"]}


@route("POST", r"mobile/credits\.php")
def credit_packages(req):
    out = []
    for r in PRODUCTS["recharge"]:
        price, bonus = dec(r["price"]), dec(r["bonus"])
        out.append({"amount": money(price + bonus), "price": money(price), "absoluteBonus": money(bonus),
                    "relativeBonus": int(bonus * 100 / price), "relativeDiscount": int(bonus * 100 / (price + bonus)),
                    "preSelected": bool(r.get("preselected")), "localizedBonusLabel": r["label_bonus"],
                    "isUsingBonusLogic": bonus > 0, "isUsingDiscountLogic": False})
    return {"success": True, "packages": out}


@route("POST", r"mobile/cashback\.php")
def cashback(req):
    user = req.user
    amount = dec(user.get("cashback")) if user else dec(0)
    return {"success": True, "amount": money(amount), "status": "pending" if amount > 0 else "none"}


# ---- Payone client API (third party, faked here; point the Payone URL at payone/) ------------

def iban_ok(iban):
    s = (iban or "").replace(" ", "").upper()
    if not (15 <= len(s) <= 34 and s[:2].isalpha() and s[2:4].isdigit() and s.isalnum()):
        return False
    return int("".join(str(int(ch, 36)) for ch in s[4:] + s[:4])) % 97 == 1


@route("POST", r"payone/?")
def payone(req):
    """request=authorization, clearingtype=elv: checks the IBAN (mod 97) and the amount (cents); an
    approved Android-direct payment marks the job (reference '<jobid>-XXXX') paid as a card payment does,
    an Android-credit one adds the amount and its package's bonus to the balance of param.uid (or of the
    reference's id, the user's, when the SEPA screen sends none)."""
    def refuse(code, msg):
        return {"status": "ERROR", "errorcode": code, "errormessage": msg, "customermessage": msg}
    if req.arg("request") != "authorization":
        return refuse("1", "Unsupported request")
    if not iban_ok(req.arg("iban")):
        return refuse("885", "Die IBAN ist ungültig.")
    cents = int(req.arg("amount", default="0") or 0)
    if cents <= 0:
        return refuse("2", "Invalid amount")
    try:
        param = json.loads(req.arg("param", default="{}"))
    except ValueError:
        param = {}
    amount = dec(cents) / 100
    ref = (req.arg("reference") or "").split("-")[0]
    uid = str(param.get("uid") or ref)
    user = STATE.users.get(int(uid)) if uid.isdigit() else None
    o = STATE.orders.get(ref)
    if param.get("type") == "Android-credit" and user:
        bonus = next((dec(r["bonus"]) for r in PRODUCTS["recharge"] if dec(r["price"]) == amount), dec(0))
        with LOCK:
            user["balance"] = money(dec(user["balance"]) + amount + bonus)
    elif o and not o["paid_at"]:
        req._user = user  # param.uid earns the cashback, as the logged-in payer of a card payment does
        mark_paid(o, req, "sepa", amount, param.get("coupon"), bool(param.get("wd")) and deal_applies(o, user))
    return {"status": "APPROVED", "txid": str(STATE.next("pm")), "userid": str(param.get("uid", ""))}


@route("GET", r"mobile/edit_order\.php")
def edit_order_page(req):
    """The page OrderEditResponse.url points to, with the jwt from that response, which names the order."""
    claims = read_jwt(req.arg("jwt", default="")) or {}
    o = STATE.orders.get(str(claims.get("jobid", "")))
    if not o:
        raise ApiError(403, {"success": False, "errormessage": "edit link expired or invalid"})
    from html import escape
    rows = "".join("<li>%s, %s %s</li>" % tuple(escape(a[k]) for k in ("name", "zip", "city")) for a in o["recipients"])
    page = "<html><body><h1>Order %s</h1><p>%s</p><ul>%s</ul></body></html>" % (
        o["jobid"], escape(str(o["props"].get("text") or "")), rows)
    return Reply(page.encode(), ctype="text/html; charset=utf-8")
