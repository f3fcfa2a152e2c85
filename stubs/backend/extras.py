# Stand-in for the rest of the Landavik MPC backend (part of stubs/backend, see server.py): address
# book (legacy sync_contacts.php and the newer contacts API, contact photos), quotes, badges, support
# requests, avatar upload, music library, install attribution and the app's web pages.
import io
import json
import math
import secrets
import struct
import time
import wave

from core import LOCK, MISC, QUOTES, STATE, ApiError, Reply, fail, route, store_file, truthy, unb64url

CONTACT_KEYS = ("recipientName", "company_name", "addressLine1", "addressLine2", "zip", "city", "state", "country",
                "countryiso", "birthday", "email", "phoneNumber", "birthday_reminder", "relationId")


# ---- address book ----------------------------------------------------------------------------

def clean_contact(raw):
    c = {k: raw.get(k) for k in CONTACT_KEYS if raw.get(k) not in (None,)}
    if raw.get("companyName") is not None and "company_name" not in c:
        c["company_name"] = raw["companyName"]
    return c


def save_contact(user, raw, cid=None):
    now = int(time.time() * 1000)
    with LOCK:
        if cid and cid in STATE.contacts:
            c = STATE.contacts[cid]
        else:
            cid = STATE.next("contact")
            c = STATE.contacts[cid] = {"contact_id": cid, "owner": user["uid"], "dateAdded": now, "photo": ""}
        c.update(clean_contact(raw))
        c["dateLastModified"] = max(int(raw.get("dateLastModified") or 0), now)
        groups = raw.get("contactGroups")
        if isinstance(groups, list):
            c["contactGroups"] = [int(g) for g in groups if str(g).isdigit()]
    return c


def legacy_contact(c):
    """RecipientData as the app's Gson reads it (id 0: the app's own ObjectBox id is assigned locally)."""
    out = {k: c.get(k, "") for k in CONTACT_KEYS}
    out.update({"id": 0, "contact_id": c["contact_id"], "dateAdded": c["dateAdded"],
                "dateLastModified": c["dateLastModified"], "relationId": int(c.get("relationId") or 0),
                "birthday_reminder": str(c.get("birthday_reminder") or "0"), "isLocalUser": False,
                "contactGroups": c.get("contactGroups", [])})
    return out


def user_contacts(user):
    return {cid: c for cid, c in STATE.contacts.items() if c["owner"] == user["uid"]}


def delete_contacts(user, ids):
    gone = []
    with LOCK:
        for cid in ids:
            c = STATE.contacts.get(int(cid))
            if c and c["owner"] == user["uid"]:
                del STATE.contacts[int(cid)]
                STATE.deleted_contacts.setdefault(user["uid"], {})[int(cid)] = int(time.time())
                gone.append(int(cid))
    return gone


def json_list(text):
    try:
        v = json.loads(text) if text else []
    except ValueError:
        return []
    return v if isinstance(v, list) else [v]


@route("POST", r"mobile/sync_contacts\.php")
def sync_contacts(req):
    user = req.need_user()
    action = req.arg("action")
    if action == "get_addressbook_groups":
        return {"success": True, "contact_groups": MISC["contact_groups"]}
    if action == "remove_from_addressbook":
        ids = [i for i in req.args("del_contact_ids") if str(i).isdigit()]
        delete_contacts(user, ids)
        return {"success": True}
    if action != "get_addressbook":
        fail("Unknown action %s" % action, "unknown_action")
    # new_contacts: local-only contacts (contact_id 0) -> stored and sent back with their new ids.
    # contacts: synced copies -> newer local edits are stored, newer server ones come back as edits,
    # server-deleted ones come back in del_contacts. Elements may arrive as {} (no @Expose fields).
    added, edits, dels, seen = [], [], [], set()
    for raw in json_list(req.arg("new_contacts")):
        if isinstance(raw, dict) and raw.get("recipientName"):
            c = save_contact(user, raw)
            seen.add(c["contact_id"])
            added.append(legacy_contact(c))
    gone = STATE.deleted_contacts.get(user["uid"], {})
    for raw in json_list(req.arg("contacts")):
        cid = int(raw.get("contact_id") or 0) if isinstance(raw, dict) else 0
        if not cid:
            continue
        seen.add(cid)
        c = STATE.contacts.get(cid)
        if cid in gone or not c or c["owner"] != user["uid"]:
            dels.append({"contact_id": cid})
        elif int(raw.get("dateLastModified") or 0) > c["dateLastModified"]:
            save_contact(user, raw, cid)
        elif int(raw.get("dateLastModified") or 0) < c["dateLastModified"]:
            edits.append(legacy_contact(c))
    added += [legacy_contact(c) for cid, c in user_contacts(user).items() if cid not in seen]
    return {"success": True, "contact_groups": MISC["contact_groups"], "new_contacts": added,
            "edit_contacts": edits, "del_contacts": dels}


def network_contact(c, req):
    return {"contact_id": str(c["contact_id"]), "dateAdded": c["dateAdded"], "dateLastModified": c["dateLastModified"],
            "relation_id": int(c["relationId"]) if c.get("relationId") else None,
            "is_home_address": bool(c.get("is_home_address")), "recipientName": c.get("recipientName", ""),
            "company_name": c.get("company_name", ""), "addressLine1": c.get("addressLine1", ""),
            "addressLine2": c.get("addressLine2", ""), "zip": c.get("zip", ""), "city": c.get("city", ""),
            "state": c.get("state", ""), "country": c.get("country", ""), "countryiso": c.get("countryiso", ""),
            "birthday": c.get("birthday", ""), "birthday_reminder": str(c.get("birthday_reminder") or "0"),
            "email": c.get("email", ""), "phone_number": c.get("phoneNumber", ""),
            "photo": req.url("contact_photo/%d" % c["contact_id"]) if c.get("photo") else ""}


@route("POST", r"mobile/contacts\.php")
def contacts(req):
    """action: get_relations, get_contacts (since = ms), put_contact (NetworkContact JSON body or
    fields), upload_avatar (contact_id + file part), delete_contact (contact_id)."""
    action = req.arg("action", default="get_contacts")
    if action == "get_relations":
        return [dict(cat, relations=[dict(r, icon=req.url(r["icon"])) for r in cat["relations"]])
                for cat in MISC["relations"]]
    user = req.need_user()
    if action == "get_contacts":
        since = int(req.arg("since", "last_sync", default=0))
        return [network_contact(c, req) for c in user_contacts(user).values() if c["dateLastModified"] >= since]
    cid = int(req.arg("contact_id", default=0) or 0)
    if cid and (cid not in STATE.contacts or STATE.contacts[cid]["owner"] != user["uid"]):
        fail("Unknown contact.", "unknown_contact", "Contacts")
    if action == "put_contact":
        raw = dict(req.json) if isinstance(req.json, dict) else {k: v[-1] for k, v in req.form.items()}
        raw.setdefault("phoneNumber", raw.get("phone_number"))
        raw.setdefault("relationId", raw.get("relation_id"))
        if not (raw.get("recipientName") or "").strip():
            fail("The name is missing.", "name_missing", "Contacts")
        c = save_contact(user, raw, cid or None)
        c["is_home_address"] = truthy(raw.get("is_home_address", c.get("is_home_address", False)))
        return network_contact(c, req)
    if action == "upload_avatar":
        files = [f for fs in req.files.values() for f in fs]
        if not cid or not files:
            fail("contact_id and a photo are needed.", "photo_missing", "Contacts")
        STATE.contacts[cid]["photo"] = store_file(files[0]["ctype"], files[0]["data"])
        STATE.contacts[cid]["dateLastModified"] = int(time.time() * 1000)
        return network_contact(STATE.contacts[cid], req)
    if action == "delete_contact":
        return {"success": bool(delete_contacts(user, [cid]))}
    fail("Unknown action %s" % action, "unknown_action")


@route("GET", r"contact_photo/(\d+)")
def contact_photo(req, cid):
    c = STATE.contacts.get(int(cid))
    if not req.user or not c or c["owner"] != req.user["uid"] or not c.get("photo"):
        raise ApiError(404 if req.user else 401, {"success": False, "errormessage": "no photo"})
    return Reply(STATE.files[c["photo"][6:]][1], ctype=STATE.files[c["photo"][6:]][0])


# ---- quotes ----------------------------------------------------------------------------------

def quote_json(q, user):
    likes = STATE.quote_likes.get(q["id"], set())
    return {"id": q["id"], "quoteText": q["quoteText"], "likes": q["likes"] + len(likes),
            "liked": bool(user and user["uid"] in likes), "categoryId": q["categoryId"]}


@route("POST", r"mobile/quotes\.php")
def quotes(req):
    """action: get_categories (lang), get_liked_ids, get_quotes (category_id, lang, order_by
    likes|newest; or ids[]; or quote_id), like (quote_id, toggles), track_use (quote_id)."""
    action, user = req.arg("action", default="get_quotes"), req.user
    langs = sorted({c["lang"] for c in QUOTES["categories"]})
    lang = (req.arg("lang", "language_iso", "languageIso") or "en")[:2].lower()
    lang = lang if lang in langs else "en"
    if action == "get_categories":
        return {"success": True, "langs": langs,
                "categories": [{"id": c["id"], "name": c["name"]} for c in QUOTES["categories"] if c["lang"] == lang]}
    if action == "get_liked_ids":
        return {"success": True, "quote_ids": sorted(i for i, s in STATE.quote_likes.items() if user and user["uid"] in s)}
    if action == "get_quotes":
        ids = [int(i) for i in req.args("ids", "quote_ids", "quote_id") if str(i).isdigit()]
        if ids:
            hits = [q for q in QUOTES["quotes"] if q["id"] in ids]
        else:
            cat = int(req.arg("category_id", "categoryId", default=0))
            cats = {c["id"] for c in QUOTES["categories"] if c["lang"] == lang}
            hits = [q for q in QUOTES["quotes"] if (q["categoryId"] == cat if cat else q["categoryId"] in cats)]
        out = [quote_json(q, user) for q in hits]
        if req.arg("order_by", "orderBy") == "newest":
            out.sort(key=lambda q: -q["id"])
        else:
            out.sort(key=lambda q: -q["likes"])
        return {"success": True, "quotes": out}
    qid = int(req.arg("quote_id", "quoteId", "id", default=0))
    q = next((q for q in QUOTES["quotes"] if q["id"] == qid), None)
    if not q:
        fail("Unknown quote.", "unknown_quote")
    with LOCK:
        if action == "like":
            likes = STATE.quote_likes.setdefault(qid, set())
            u = req.need_user()["uid"]
            (likes.discard if u in likes else likes.add)(u)
        elif action == "track_use":
            STATE.quote_uses[qid] = STATE.quote_uses.get(qid, 0) + 1
        else:
            fail("Unknown action %s" % action, "unknown_action")
    return dict(quote_json(q, user), success=True, uses=STATE.quote_uses.get(qid, 0))


# ---- badges ----------------------------------------------------------------------------------

def badge_stats(user):
    paid = [o for o in STATE.orders.values() if o["owner"] == user["uid"] and o["paid_at"] and not o["deleted"]]
    recs = [(o, a) for o in paid for a in o["recipients"]]
    month = time.time() - 30 * 86400
    return {"cur_cards": sum(a["quantity"] for _, a in recs), "cur_cities": len({a["city"] for _, a in recs if a["city"]}),
            "cur_countries": len({a["countryiso"] or "DE" for _, a in recs}),
            "cur_contacts": len(user_contacts(user)),
            "cur_friends": sum(1 for u in STATE.users.values() if u.get("referrer") == user["uid"]),
            "cur_cards_period": sum(a["quantity"] for o, a in recs if o["paid_at"] >= month)}


def level_of(user):
    """The badge level of the user, with the discount it gives (discount_perc, % off each order)."""
    stats = badge_stats(user)
    done = sum(1 for cat in MISC["badges"] for b in cat["badges"] if stats[b["stat"]] >= b["max"])
    return [lv for lv in MISC["levels"] if done >= lv["min_badges"]][-1]


def badges_of(user, req):
    stats = badge_stats(user)
    cats, unlocked = [], []
    for cat in MISC["badges"]:
        items = []
        for b in cat["badges"]:
            cur = min(stats[b["stat"]], b["max"])
            done = cur >= b["max"]
            if done:
                unlocked.append(b)
            items.append({"id": b["id"], "name": b["name"], "name_en": b["name_en"], "desc": b["desc"],
                          "assets": {k: req.url("img/badge_%d_%s.png" % (b["id"], k)) for k in ("active", "inactive", "animation")},
                          "unlock_info": {"progress": int(cur * 100 / b["max"]), "isUnlocked": done, "type": b["stat"],
                                          "description": b["desc"], "expiresAt": 0, "progress_cur": cur,
                                          "progress_max": b["max"]}})
        cats.append({"id": cat["id"], "order": cat["order"], "action_type": cat["action_type"], "name": cat["name"],
                     "countries": [], "badges": items})
    return stats, cats, unlocked, level_of(user)


@route("POST", r"mobile/badges\.php")
def badges(req):
    """action get_badges (default) or get_unseen_unlocked (each unlocked badge is returned once)."""
    user = req.need_user()
    stats, cats, unlocked, level = badges_of(user, req)
    if req.arg("action") == "get_unseen_unlocked":
        seen = user.setdefault("badges_seen", set())
        new = [b for b in unlocked if b["id"] not in seen]
        seen.update(b["id"] for b in new)
        return [{"id": b["id"], "badge_id": b["id"], "name": b["name"], "desc": b["desc"],
                 "animation": req.url("img/badge_%d_animation.png" % b["id"]), "title": "New badge!",
                 "unlock_text": "You unlocked %s." % b["name"], "info_text": b["desc"],
                 "discount_info": {"discount_perc": level["discount_perc"], "purpose": "level %d" % level["level"]}}
                for b in new]
    return {"badge_stats": stats, "badge_categories": cats,
            "user_info": {"level": level["level"], "level_img": req.url("img/level_%d.png" % level["level"]),
                          "discount_perc": level["discount_perc"],
                          "discount_desc": "%d%% off every order" % level["discount_perc"]}}


# ---- support, avatar, music, attribution -----------------------------------------------------

@route("POST", r"mobile/support\.php")
def support(req):
    """authorization, email, jobid, type, message, device, os_version."""
    user = req.user if truthy(req.arg("authorization", default="0")) else None
    mail = req.arg("email") or (user and user["email"])
    message = (req.arg("message") or "").strip()
    if not mail or "@" not in mail:
        fail("Please enter your e-mail address.", "invalid_email", "Support")
    if len(message) < 5:
        fail("Please describe your request.", "message_missing", "Support")
    jobid = req.arg("jobid", "job_id", "jobId")
    if jobid and jobid not in STATE.orders:
        fail("Unknown order number.", "unknown_job", "Support")
    with LOCK:
        ticket = {"ticket_id": len(STATE.support) + 1, "email": mail, "jobid": jobid, "type": req.arg("type", default=""),
                  "message": message, "device": req.arg("device", default=""),
                  "os_version": req.arg("os_version", "osVersion", default=""), "uid": user["uid"] if user else 0}
        STATE.support.append(ticket)
    return {"success": True, "ticket_id": ticket["ticket_id"]}


@route("POST", r"mobile/avatar\.php")
def avatar(req):
    """multipart: part avatar (JPEG) plus the auth parts; answers {success, avatar, url}."""
    user = req.need_user()
    f = (req.files.get("avatar") or [None])[0]
    if not f or not f["data"]:
        fail("The picture is missing.", "photo_missing", "Avatar")
    user["avatar"] = store_file(f["ctype"], f["data"])
    return {"success": True, "avatar": req.url(user["avatar"]), "url": req.url(user["avatar"])}


def song(sid):
    s = next((s for s in MISC["songs"] if s["song_id"] == int(sid)), None)
    if not s:
        fail("Unknown song.", "unknown_song", status=404)
    return s


def tone(sid, seconds=1.0, rate=8000):
    """WAV tone whose pitch comes from the song id."""
    buf, freq = io.BytesIO(), 220 * 2 ** (int(sid) / 12)
    with wave.open(buf, "wb") as w:
        w.setnchannels(1)
        w.setsampwidth(2)
        w.setframerate(rate)
        w.writeframes(b"".join(struct.pack("<h", int(8000 * math.sin(2 * math.pi * freq * i / rate)))
                               for i in range(int(rate * seconds))))
    return buf.getvalue()


@route("POST", r"mobile/audio\.php")
def audio(req):
    """method get_song_list | get_song_file (token: JWS whose payload has song_id, or the id) |
    get_song_stream (song_id)."""
    method = req.arg("method", default="get_song_list")
    if method == "get_song_list":
        return {"success": True, "songList": [dict(s, song_icon=req.url("img/song_%d.png" % s["song_id"]),
                                                   song_filename="song_%d.wav" % s["song_id"]) for s in MISC["songs"]]}
    if method == "get_song_file":
        tok = req.arg("token", default="")
        try:
            sid = int(tok) if tok.isdigit() else json.loads(unb64url(tok.split(".")[1])).get("song_id")
        except (ValueError, IndexError, AttributeError):
            sid = None
        s = song(sid or 0)
        return {"success": True, "songEncData": {"file_url": req.url("audio/song_%d.wav" % s["song_id"]),
                                                 "key_url": req.url("audio/key_%d" % s["song_id"]),
                                                 "key_iv": song_key(s["song_id"])[16:].hex()}}
    if method == "get_song_stream":
        s = song(req.arg("song_id", "songId", default=0))
        return {"success": True, "url": req.url("audio/song_%d.wav" % s["song_id"])}
    fail("Unknown method %s" % method, "unknown_method")


SONG_KEYS = {}


def song_key(sid):
    """32 random bytes per song: the first 16 are served as the key, the rest is the IV."""
    with LOCK:
        return SONG_KEYS.setdefault(sid, secrets.token_bytes(32))


@route("GET", r"audio/song_(\d+)\.wav")
def song_file(req, sid):
    s = song(sid)  # as long as the part of the song the card plays
    return Reply(tone(s["song_id"], s["song_milliseconds_end"] / 1000), ctype="audio/wav")


@route("GET", r"audio/key_(\d+)")
def song_key_file(req, sid):
    return Reply(song_key(song(sid)["song_id"])[:16], ctype="application/octet-stream")


@route("POST", r"mobile/analytics\.php")
def analytics(req):
    """action track_install (records the install) | add_device_id (device_id -> attribution)."""
    action = req.arg("action", "type", default="track_install")
    dev = req.arg("device_id", "advertising_id", "deviceId", default="")
    with LOCK:
        if action == "add_device_id":
            if not dev:
                fail("device_id missing", "device_missing")
            att = STATE.devices.setdefault(dev, {"attribution": "organic", "first_seen": int(time.time())})
            return {"success": True, "attribution": att["attribution"]}
        STATE.devices.setdefault("installs", {"count": 0})["count"] += 1
    return {"success": True}



@route("POST", r"mobile/app_dialogs\.php")
def app_dialogs(req):
    """action get_dialogs -> {dialogs: [{id, type (update|register|deposit), title, text, button, cancel_button}]}:
    the start dialogs meant for a guest or for a logged-in user (audience in misc.json)."""
    if req.arg("action", default="get_dialogs") != "get_dialogs":
        fail("unknown action", "unknown_action")
    audience = "user" if req.user else "guest"
    keys = ("id", "type", "title", "text", "button", "cancel_button")
    return {"success": True, "dialogs": [{k: d[k] for k in keys} for d in MISC["dialogs"]
                                         if d["audience"] in (audience, "all")]}


# ---- web pages (ToolbarWebActivity: FAQ, privacy, terms, data recipients, imprint) -----------

PAGES = {
    "faq": ("FAQ", "Answers to the questions customers ask most: how cards are printed, sent and paid."),
    "privacy": ("Privacy", "Which personal data the app stores, why, and how to have it deleted."),
    "terms": ("Terms and conditions", "The terms under which cards and other products are ordered and delivered."),
    "data_recipients": ("Data recipients", "The companies that receive data to print, send and bill an order."),
    "imprint": ("Imprint", "Landavik, the maker of this app, and how to reach it."),
}


@route("GET|HEAD", r"mobile/(faq|privacy|terms|data_recipients|imprint)\.php")
def web_page(req, name):
    """A plain HTML page (title and a short text); the app adds ?lang=&locale=&currencyiso=&platform=Android."""
    title, text = PAGES[name]
    html = "<!DOCTYPE html><html lang=\"en\"><head><meta charset=\"utf-8\"><title>%s</title></head>" \
           "<body><h1>%s</h1><p>%s</p></body></html>" % (title, title, text)
    return Reply(html.encode("utf-8"), ctype="text/html; charset=utf-8")
