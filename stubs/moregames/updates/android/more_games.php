{"data": {
 "01": {"title": "Princess Makeover", "description": "Dress a princess for the royal ball.", "url": "http://127.0.0.1:8000/games/princess.html", "image_url": "http://127.0.0.1:8000/updates/android/princess.png", "key": "princess"},
 "02": {"title": "Cake Designer", "description": "Build and decorate a wedding cake.", "url": "http://127.0.0.1:8000/games/cake.html", "image_url": "http://127.0.0.1:8000/updates/android/cake.png", "key": "cake"}
}}
