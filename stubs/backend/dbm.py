# Stand-in for the syvalio/DBM stamp API (part of stubs/backend, see server.py), served under
# api/b2c/ (the SDK's BASE_URL). Every answer is the {data, error} envelope of
# de.syvalio.core.network.ApiResponse; products, postage and backgrounds come from data/stamps.json.
import json
import time

from core import LOCK, STAMPS, STATE, ApiError, dec, make_jwt, money, read_jwt, route, store_file

P = r"api/b2c/v1/"


def ok(data):
    return {"data": data, "error": None}


def error(status, title, message):
    raise ApiError(status, {"data": None, "error": {"code": str(status), "title": title, "message": message}})


def check_key(req):
    """The SDK sends its manifest key as header api_key; calls without one are refused."""
    if not req.headers.get("api_key"):
        error(401, "Unauthorized", "api_key header missing")


def product_by_id(pid):
    p = next((p for p in STAMPS["products"] if p["id"] == int(pid)), None)
    if not p:
        error(404, "Not found", "No product %s" % pid)
    return p


def sheet_price(tier, quantity):
    """Per-sheet price of the highest volume step the quantity reaches."""
    price = tier["prices"][0]
    for q, pr in zip(tier["quantities"], tier["prices"]):
        if quantity >= q:
            price = pr
    return price


@route("GET", P + r"products")
def products(req):
    check_key(req)
    return ok([{"id": p["id"], "name": p["name"], "short_description": p["short_description"],
                "icon": req.url(p["icon"]), "price": min(min(t["prices"]) for t in p["volume_price"]),
                "volume_price": p["volume_price"], "bestseller": p["bestseller"]} for p in STAMPS["products"]])


@route("GET", P + r"products/(\d+)")
def product_detail(req, pid):
    check_key(req)
    p = product_by_id(pid)
    d = p["detail"]
    return ok({"title": p["name"], "description": d["description"],
               "price": min(min(t["prices"]) for t in p["volume_price"]),
               "images": [req.url(i) for i in d["images"]],
               "bullets": [dict(b, icon=req.url(b["icon"])) for b in d["bullets"]]})


def postages_for(pid):
    return [s for s in STAMPS["postage"] if int(pid) in s["products"]]


@route("GET", P + r"postage/(\d+)")
def postage(req, pid):
    check_key(req)
    product_by_id(pid)
    return ok({"portages": [{"id": s["id"], "icon": req.url(s["icon"]), "name": s["name"], "price": s["price"],
                             "international": s["international"]} for s in postages_for(pid)]})


@route("GET", P + r"backgrounds")
def backgrounds(req):
    check_key(req)
    return ok([{"id": b["id"], "labels": b["labels"], "web_a": req.url("img/bg_%d_wide.png?w=32&h=16" % b["id"]),
                "web_b": req.url("img/bg_%d.png?w=16&h=16" % b["id"]), "preview_b": req.url("img/bg_%d_preview.png" % b["id"]),
                "order": b["order"]} for b in STAMPS["backgrounds"]])


@route("POST", P + r"order/upload")
def upload(req):
    """multipart: part data = JSON {productId, postageId, isWideStamp, backgroundId, stamps, quantity},
    parts stampImages[] = the stamp images. Price = sheet price * quantity + its 19 % VAT + postage * stamps * quantity
    (the gross total the SDK's order details show)."""
    check_key(req)
    raw = req.arg("data")
    try:
        spec = json.loads(raw) if isinstance(raw, str) else dict(raw or {})
    except ValueError:
        spec = {}
    if not spec:
        error(400, "Bad request", "part 'data' with the order JSON is missing")
    p = product_by_id(spec.get("productId", 0))
    post = next((s for s in postages_for(p["id"]) if s["id"] == spec.get("postageId")), None)
    if not post:
        error(400, "Bad request", "postage %s is not available for this product" % spec.get("postageId"))
    if not any(b["id"] == spec.get("backgroundId") for b in STAMPS["backgrounds"]):
        error(400, "Bad request", "unknown background %s" % spec.get("backgroundId"))
    tier = next((t for t in p["volume_price"] if t["stamps"] == spec.get("stamps")), None)
    if not tier:
        error(400, "Bad request", "this product has no sheet with %s stamps" % spec.get("stamps"))
    qty = int(spec.get("quantity") or 0)
    if not 1 <= qty <= tier["maxQuantity"]:
        error(400, "Bad request", "quantity must be 1..%d" % tier["maxQuantity"])
    images = req.files.get("stampImages[]", []) + req.files.get("stampImages", [])
    if not images or len(images) > tier["stamps"]:
        error(400, "Bad request", "send 1..%d stamp images" % tier["stamps"])
    urls = [store_file(i["ctype"], i["data"]) for i in images]
    sheets = dec(sheet_price(tier, qty)) * qty
    total = float(sheets + dec(money(sheets * dec("0.19"))) + dec(post["price"]) * tier["stamps"] * qty)
    with LOCK:
        pid = STATE.next("dbm")
        STATE.dbm_orders[pid] = {"id": pid, "product": p, "postage": post, "wide": bool(spec.get("isWideStamp")),
                                 "background": spec.get("backgroundId"), "stamps": tier["stamps"], "quantity": qty,
                                 "amount": total, "images": urls, "created": int(time.time()),
                                 "billing": None, "shipping": None, "mpc_job": None}
    nonce = make_jwt({"preview_id": pid, "product_id": p["id"], "iat": int(time.time())})
    return ok({"job_nonce": nonce, "thumbnail": req.url(urls[0])})


def order_by_nonce(nonce):
    claims = read_jwt(nonce or "")
    order = STATE.dbm_orders.get(claims.get("preview_id")) if claims else None
    if not order:
        error(404, "Not found", "unknown job_nonce")
    return order


def address(contact_id):
    c = STATE.contacts.get(int(contact_id)) if contact_id else None
    c = c or {}
    name = (c.get("recipientName") or "").split(" ", 1)
    line = (c.get("addressLine1") or "").rsplit(" ", 1)
    return {"addressee": c.get("recipientName", ""), "salutation": "", "first_name": name[0],
            "last_name": name[1] if len(name) > 1 else "", "street": line[0],
            "house_no": line[1] if len(line) > 1 else "", "city": c.get("city", ""), "zip": c.get("zip", ""),
            "country": c.get("countryiso") or c.get("country", ""), "phone": c.get("phoneNumber", "")}


@route("POST", P + r"order/address")
def update_address(req):
    """JSON {job_nonce, billing, shipping}: ids of saved contacts (mobile/contacts.php)."""
    check_key(req)
    body = req.json if isinstance(req.json, dict) else {}
    order = order_by_nonce(body.get("job_nonce") or body.get("jwt"))
    for key in ("billing", "shipping"):
        cid = body.get(key)
        if cid is not None and int(cid) not in STATE.contacts:
            error(400, "Bad request", "unknown %s address %s" % (key, cid))
        order[key] = cid
    return ok({"job_nonce": make_jwt({"preview_id": order["id"], "product_id": order["product"]["id"],
                                      "billing": order["billing"], "shipping": order["shipping"],
                                      "iat": int(time.time())})})


@route("POST", P + r"order/retrieve")
def retrieve(req):
    check_key(req)
    o = order_by_nonce(req.arg("job_nonce"))
    return ok({"product_name": o["product"]["name"], "product_id": o["product"]["id"],
               "postage_price": o["postage"]["price"], "amount": o["amount"], "quantity": o["quantity"],
               "thumbnail": req.url(o["images"][0]), "shipping": address(o["shipping"]),
               "billing": address(o["billing"])})


def status_of(o):
    job = STATE.orders.get(o["mpc_job"]) if o["mpc_job"] else None
    if not job or not job["paid_at"]:
        return None
    if job.get("deleted"):
        return "Canceled"
    return "Shipped" if time.time() - job["paid_at"] > 120 else "Paid"


@route("GET", P + r"orders")
def history(req):
    """Stamp orders whose MPC job (mobile/upload_stamps.php) has been paid."""
    check_key(req)
    out = []
    for o in sorted(STATE.dbm_orders.values(), key=lambda o: -o["created"]):
        st = status_of(o)
        if st:
            out.append({"id": o["id"], "order_id": o["mpc_job"], "product_name": o["product"]["name"],
                        "product_id": o["product"]["id"], "status": st, "amount": o["amount"],
                        "quantity": o["quantity"], "portage_price": o["postage"]["price"],
                        "date_created": o["created"], "preview": req.url(o["images"][0])})
    return ok(out)
