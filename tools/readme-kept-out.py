#!/usr/bin/env python3
"""Dev helper: rewrites README.md's section "Kept out of the build" from kept-out.txt, where each
entry may carry its reason after '#' (default: not brought in yet)."""
import re
rows = []
for line in open("kept-out.txt"):
    if not line.strip() or line.lstrip().startswith("#"):
        continue
    path, _, reason = line.partition("#")
    rows.append(f"- `{path.strip()}`: {reason.strip() or 'not brought in yet.'}")
readme = open("README.md").read()
head, sep, _ = readme.partition("## Kept out of the build\n")
body = ("\nFiles and folders of the first commit (under `src/main/java`) that `kept-out.txt` keeps out of\n"
        "the build, with the reason:\n" + "\n".join(rows) + "\n")
open("README.md", "w").write(head + sep + body)
