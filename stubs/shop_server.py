#!/usr/bin/env python3
"""Stand-in for the shop server that the app talks to (http://shop.example:8090).

It serves the app's API calls (api/GbApi.java) and the images its data names, from
shop_data.json beside it, loaded at start and kept in memory. It logs each change it makes
as one JSON line on standard output. The payment page is a billing stand-in: it always
answers unpaid and never marks an order paid.

    python3 stubs/shop_server.py [port]       (default 8090, on 127.0.0.1)
"""
import json
import os
import sys
from html import escape
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from threading import Lock
from urllib.parse import parse_qs, urlencode, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
HOST = "http://shop.example:8090"

with open(os.path.join(HERE, "shop_data.json"), encoding="utf-8") as f:
    DATA = json.load(f)
LOCK = Lock()

ORDER_DES = {
    "0001": "等待买家付款", "0002": "订单已撤销", "0003": "买家已付款，等待卖家发货",
    "0004": "卖家已发货，等待买家确认收货", "0005": "交易完成", "0006": "退款申请中",
    "0007": "退货申请中", "0008": "卖家已退款，请确认是否收到", "0009": "退款完成",
    "0010": "卖家同意退货，请寄回商品", "0011": "买家已退货，等待卖家确认", "0012": "退货完成",
    "0013": "卖家拒绝退款", "0014": "卖家拒绝退货",
}

# operation -> (tags that show its button, new tag; None removes the order, "" keeps the tag)
OPERATIONS = {
    "cancel": (("0001",), "0002"),
    "del": (("0002", "0005", "0009"), None),
    "remind": (("0003",), ""),
    "delay": (("0004",), ""),
    "confirm": (("0004",), "0005"),
    "return": (("0010",), "0011"),
    "refundok": (("0008",), "0009"),
}


class Refused(Exception):
    pass


def log(call, **state):
    print(json.dumps(dict(call=call, **state), ensure_ascii=False), flush=True)


def user(q):
    u = DATA["users"].get(q.get("uid", ""))
    if u is None:
        raise Refused("用户不存在")
    return u


def product(contentid):
    p = DATA["products"].get(contentid)
    if p is None:
        raise Refused("商品不存在")
    return p


def order(q):
    o = DATA["orders"].get(str(user(q)["uid"]), {}).get(q.get("order_sn", ""))
    if o is None:
        raise Refused("订单不存在")
    return o


def amount(o):
    return "%.2f" % sum(float(product(g["contentid"])["shop_price"]) * g["goods_number"] for g in o["goods"])


def summary(contentid):
    p = product(contentid)
    return {"contentid": contentid, "goods_name": p["goods_name"], "goods_thumb": p["goods_thumb"],
            "shop_price": p["shop_price"], "market_price": p["market_price"]}


def goods_detail(q):
    contentid = q.get("id", "")
    p = product(contentid)
    detail = dict(p, contentid=contentid, nature={"data": p["nature"]}, goods_images={"data": p["goods_images"]})
    detail["recommend"] = {"data": [summary(c) for c in DATA["products"] if c != contentid]}
    return detail


def add_shop_cart(q):
    uid = str(user(q)["uid"])
    contentid = q.get("content_id", "")
    product(contentid)
    cart = DATA.setdefault("carts", {}).setdefault(uid, {})
    cart[contentid] = cart.get(contentid, 0) + int(q["count"])
    log("addShopCart", uid=int(uid), contentid=contentid, count=cart[contentid])


def address_fields(q):
    return {"name": q.get("name", ""), "tel": q.get("tel", ""), "area": q.get("area", ""),
            "content": q.get("content", ""), "moren": int(q.get("moren", "0"))}


def set_default(addresses, address):
    if address["moren"] == 1:
        for a in addresses:
            a["moren"] = 1 if a is address else 0


def add_address(q):
    uid = str(user(q)["uid"])
    addresses = DATA["addresses"].setdefault(uid, [])
    all_ids = [a["id"] for lst in DATA["addresses"].values() for a in lst]
    address = dict(address_fields(q), id=max(all_ids, default=0) + 1)
    addresses.append(address)
    set_default(addresses, address)
    log("AddAddress", uid=int(uid), addresses=addresses)


def update_address(q):
    uid = str(user(q)["uid"])
    addresses = DATA["addresses"].get(uid, [])
    address = next((a for a in addresses if str(a["id"]) == q.get("address_id")), None)
    if address is None:
        raise Refused("地址不存在")
    address.update(address_fields(q))
    set_default(addresses, address)
    log("updateAddress", uid=int(uid), addresses=addresses)


def order_detail(q):
    o = order(q)
    address = next((a for a in DATA["addresses"].get(q["uid"], []) if a["id"] == o["address_id"]), {})
    business = DATA["businesses"][o["business_id"]]
    shipped = "invoice_number" in o
    main_msg = {
        "order_sn": q["order_sn"], "order_tag": o["order_tag"], "order_des": ORDER_DES[o["order_tag"]],
        "add_time": o["add_time"], "money_paid": amount(o),
        "buyer_name": address.get("name", ""), "buyer_tel": address.get("tel", ""),
        "buyer_address": address.get("area", "") + address.get("content", ""),
        "business_name": business["name"], "business_tel": business["tel"],
        "des_name": "快递公司：" if shipped else "", "shipping_name": o.get("shipping_name", ""),
        "des_content": "快递单号：" if shipped else "", "invoice_number": o.get("invoice_number", ""),
        "delivery_str": "发货时间：" if shipped else "", "delivery_time": o.get("delivery_time", ""),
    }
    goods = [{"goods_name": product(g["contentid"])["goods_name"], "goods_price": product(g["contentid"])["shop_price"],
              "goods_number": g["goods_number"]} for g in o["goods"]]
    return {"main_msg": main_msg, "goods": goods}


def order_operation(q):
    o = order(q)
    operation = q.get("operation", "")
    tags, new_tag = OPERATIONS.get(operation, ((), ""))
    if o["order_tag"] not in tags:
        raise Refused("该订单当前状态不能执行此操作")
    orders = DATA["orders"][q["uid"]]
    if new_tag is None:
        del orders[q["order_sn"]]
    elif new_tag:
        o["order_tag"] = new_tag
    else:
        o.setdefault("requests", []).append({"operation": operation, "text": q.get("text", "")})
    log("orderOperation", order_sn=q["order_sn"], operation=operation, order=orders.get(q["order_sn"]))


def goto_pay(q):
    o = order(q)
    if o["order_tag"] != "0001":
        raise Refused("该订单无需付款")
    return {"url": HOST + "/pay?", "param": urlencode({"order_sn": q["order_sn"], "total_fee": amount(o)})}


def userprofile(q):
    u = user(q)
    u.update(name=q.get("name", ""), sex=int(q.get("sex", "0")), head_picture=q.get("head_picture", ""))
    log("userprofile", user=u)
    return "true"


# path -> handler; a handler answering "true" replies with that status (userprofile), else "1"
ROUTES = {
    "/api/goods/detail": goods_detail,
    "/api/cart/add": add_shop_cart,
    "/api/address/add": add_address,
    "/api/address/update": update_address,
    "/api/order/detail": order_detail,
    "/api/order/operation": order_operation,
    "/api/order/pay": goto_pay,
    "/api/user/profile": userprofile,
}


class Handler(BaseHTTPRequestHandler):

    def do_GET(self):
        url = urlsplit(self.path)
        if url.path.startswith("/images/"):
            self.send_image(url.path)
        elif url.path == "/pay":
            self.send_pay_page(parse_qs(url.query))
        else:
            self.answer(url.path, url.query)

    def do_POST(self):
        length = int(self.headers.get("Content-Length", "0"))
        self.answer(urlsplit(self.path).path, self.rfile.read(length).decode("utf-8"))

    def answer(self, path, query):
        handler = ROUTES.get(path)
        if handler is None:
            return self.send(404, "text/plain", b"not found")
        q = {k: v[0] for k, v in parse_qs(query, keep_blank_values=True).items()}
        try:
            with LOCK:
                result = handler(q)
            if result == "true":
                reply = {"status": "true", "msg": ""}
            else:
                reply = {"status": "1", "msg": ""}
                if result is not None:
                    reply["data"] = result
        except Refused as e:
            reply = {"status": "0", "msg": str(e)}
        except (KeyError, ValueError) as e:
            reply = {"status": "0", "msg": "参数错误：%s" % e}
        self.send(200, "application/json; charset=utf-8", json.dumps(reply, ensure_ascii=False).encode("utf-8"))

    def send_image(self, path):
        name = os.path.basename(path)
        file = os.path.join(HERE, "images", name)
        if not os.path.isfile(file):
            return self.send(404, "text/plain", b"not found")
        with open(file, "rb") as f:
            self.send(200, "image/png", f.read())

    def send_pay_page(self, q):
        order_sn = escape(q.get("order_sn", [""])[0])
        total = escape(q.get("total_fee", [""])[0])
        page = ("<html><body><h3>支付（测试替身）</h3><p>订单 %s，应付 ￥%s</p>"
                "<p>未支付：此页面不收款，订单保持待付款。</p></body></html>") % (order_sn, total)
        self.send(200, "text/html; charset=utf-8", page.encode("utf-8"))

    def send(self, code, content_type, body):
        self.send_response(code)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, format, *args):
        pass


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8090
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("listening on 127.0.0.1:%d" % port, flush=True)
    server.serve_forever()
